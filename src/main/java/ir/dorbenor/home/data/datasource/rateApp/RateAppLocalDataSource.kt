/*
 * Declares an empty interface for rate-app local storage.
 */
package ir.dorbenor.home.data.datasource.rateApp

internal interface RateAppLocalDataSource
