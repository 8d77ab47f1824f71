/*
 * Activity base class that injects MainActivity once and supplies a view-model factory backed by
 * the dependency graph. The constructor registers a listener, so injection happens as soon as a
 * context is available. That injection pulls the component from generatedComponent, which creates
 * the ActivityComponentManager lazily under a lock. getDefaultViewModelProviderFactory reads
 * Hilt's internal factory data through an entry point and wraps a delegate factory in a
 * HiltViewModelFactory.
 */
package ir.dorbenor.app.presentation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories$InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManager {
    /**
     * Volatile so that a manager assigned inside the lock is seen by threads that read the field
     * outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set before injecting, so any later context-available callback skips a second injection.
     */
    public boolean injected;
    
    public Hilt_MainActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener((OnContextAvailableListener)new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                Hilt_MainActivity activity = Hilt_MainActivity.this;
                if (!activity.injected) {
                    activity.injected = true;
                    ((MainActivity_GeneratedInjector)activity.generatedComponent()).injectMainActivity((MainActivity)activity);
                }
            }
        });
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer null check avoids locking once the manager exists,
        // and the inner check stops two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        DefaultViewModelFactories$InternalFactoryFactory internalFactoryFactory = EntryPoints.get(this,
                DefaultViewModelFactories$ActivityEntryPoint.class).getHiltInternalFactoryFactory();
        // Fails fast with a NullPointerException if the entry point returns no factory data.
        Objects.requireNonNull(internalFactoryFactory);
        // Intent extras, if any, are passed along as default arguments for saved-state view
        // models.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        // Fall back to a saved-state factory when the activity provides no default one
        ViewModelProvider.Factory delegateFactory = defaultFactory == null
                ? new SavedStateViewModelFactory(internalFactoryFactory.application, this, extras)
                : defaultFactory;
        // View models listed in keySet are built through the view-model component builder, and all
        // other classes go to the delegate factory.
        return new HiltViewModelFactory(this, extras, internalFactoryFactory.keySet, delegateFactory,
                internalFactoryFactory.viewModelComponentBuilder);
    }
}
