/*
 * Holds the screen's static composable lambdas as singletons, created once when the object is
 * first used. composableLambdaInstance wraps each content lambda under a fixed integer key, with
 * tracking turned off.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambdas of the add-service screen, each created once via [composableLambdaInstance].
 */
object AddServiceScreenComposables {

  /**
   * RefreshIconContent takes RowScope as a parameter. Casting it to a receiver type works because
   * both function types compile to the same runtime function.
   */
  val refreshIcon: @Composable RowScope.() -> Unit = composableLambdaInstance(
    -985534987,
    false,
    RefreshIconContent,
  ) as @Composable RowScope.() -> Unit

  /**
   * The cast works the same way as for refreshIcon, with LazyItemScope as the scope.
   */
  val newServiceHint: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
    -985541038,
    false,
    NewServiceHintContent,
  ) as @Composable LazyItemScope.() -> Unit

  /**
   * The car kilometer label.
   */
  val carKilometerLabel: @Composable () -> Unit = composableLambdaInstance(
    -985546937,
    false,
    CarKilometerLabelContent,
  ) as @Composable () -> Unit

  /**
   * The description label.
   */
  val descriptionLabel: @Composable () -> Unit = composableLambdaInstance(
    -985556758,
    false,
    DescriptionLabelContent,
  ) as @Composable () -> Unit

  /**
   * Unlike the two fields above, this lambda has no scope, so its type is unchanged.
   */
  val serviceTypeDropDownIcon: @Composable () -> Unit = composableLambdaInstance(
    -985562162,
    false,
    ServiceTypeDropDownIconContent,
  ) as @Composable () -> Unit
}
