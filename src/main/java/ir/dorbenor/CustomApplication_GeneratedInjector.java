/*
 * Declares the single method that injects dependencies into CustomApplication.
 */
package ir.dorbenor;

public interface CustomApplication_GeneratedInjector {
   void injectCustomApplication(final CustomApplication customApplication);
}
