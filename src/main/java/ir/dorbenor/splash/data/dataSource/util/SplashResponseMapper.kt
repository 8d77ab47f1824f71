/*
 * An empty injectable class with no members, built through its @Inject constructor.
 */
package ir.dorbenor.splash.data.dataSource.util

import javax.inject.Inject

class SplashResponseMapper @Inject constructor() {
}
