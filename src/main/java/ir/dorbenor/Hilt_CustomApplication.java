/*
 * Application base class that owns the application-wide dependency component and injects the
 * application when it starts. The component is built through a supplier handed to
 * ApplicationComponentManager, and generatedComponent returns it from that manager. onCreate is
 * where the application itself first receives its dependencies.
 */
package ir.dorbenor;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CustomApplication extends Application implements GeneratedComponentManager {
    public final ApplicationComponentManager componentManager;
    
    public Hilt_CustomApplication() {
        // The supplier only builds the singleton component when the manager asks for it, and it
        // wires this application in as the context module.
        this.componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                return DaggerCustomApplication_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_CustomApplication.this)).build();
            }
        });
    }
    
    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
    
    @Override
    public void onCreate() {
        ((CustomApplication_GeneratedInjector)this.generatedComponent()).injectCustomApplication(((CustomApplication)this));
        super.onCreate();
    }
}
