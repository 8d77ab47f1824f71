/*
 * Declares the single method that injects dependencies into MainActivity.
 */
package ir.dorbenor.app.presentation;

public interface MainActivity_GeneratedInjector {
   void injectMainActivity(final MainActivity mainActivity);
}
