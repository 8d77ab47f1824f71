/*
 * Builds the logger handed out for injection, with network info, logcat output, remote log upload
 * and bundling with RUM all switched on, under a fixed logger name.
 */
package ir.dorbenor.core.di.module;

import com.datadog.android.log.Logger;

import javax.inject.Provider;

public final class DataDogModule_ProvideDataDogLoggerFactory implements Provider {
  @Override
  public Logger get() {
    return provideDataDogLogger();
  }

  public static Logger provideDataDogLogger() {
    Logger.Builder builder = new Logger.Builder();
    builder.networkInfoEnabled = true;
    builder.logcatLogsEnabled = true;
    builder.datadogLogsEnabled = true;
    builder.bundleWithRumEnabled = true;
    builder.loggerName = "GooglePlayProduction";
    return builder.build();
  }
}
