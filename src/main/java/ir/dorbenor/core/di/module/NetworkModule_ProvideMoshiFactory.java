/*
 * Builds the Moshi instance used for network JSON, so that it can decode menu sections
 * polymorphically. provideMoshi assembles the label and subtype lists step by step, registers a
 * polymorphic adapter factory over them, and then adds Kotlin reflection support. get simply
 * delegates to provideMoshi.
 */
package ir.dorbenor.core.di.module;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import ir.dorbenor.core.domain.entity.car.CarMainMenuBannerSection;
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonSection;
import ir.dorbenor.core.domain.entity.car.CarMainMenuSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

/**
 * Provides the Moshi instance used for the network operations.
 * */
public final class NetworkModule_ProvideMoshiFactory implements Provider {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static Moshi provideMoshi() {
    Moshi.Builder builder = new Moshi.Builder();
    // Both lists start empty and grow only by copying, so each step leaves the previous list
    // unchanged.
    List labels = Collections.emptyList();
    List subtypes = Collections.emptyList();
    if (labels.contains("menu")) {
      throw new IllegalArgumentException("Labels must be unique.");
    }
    ArrayList menuLabels = new ArrayList<>(labels);
    menuLabels.add("menu");
    ArrayList menuSubtypes = new ArrayList<>(subtypes);
    menuSubtypes.add(CarMainMenuButtonSection.class);
    Objects.requireNonNull(CarMainMenuBannerSection.class, "subtype == null");
    Objects.requireNonNull("banner", "label == null");
    if (menuLabels.contains("banner")) {
      throw new IllegalArgumentException("Labels must be unique.");
    }
    // Labels and subtypes pair by position: "menu" maps to CarMainMenuButtonSection and "banner"
    // to CarMainMenuBannerSection.
    ArrayList allLabels = new ArrayList<>(menuLabels);
    allLabels.add("banner");
    ArrayList allSubtypes = new ArrayList<>(menuSubtypes);
    allSubtypes.add(CarMainMenuBannerSection.class);
    // Menu sections are decoded by the value of their "type" field
    builder.add(new PolymorphicJsonAdapterFactory(CarMainMenuSection.class, "type", allLabels, allSubtypes, null));
    // Added after the polymorphic factory, so Moshi consults that factory first for
    // CarMainMenuSection and falls back to reflection for other Kotlin classes.
    builder.add(new KotlinJsonAdapterFactory());
    return new Moshi(builder);
  }
}
