package ir.dorbenor.splash.data.dataSource.util

class SplashResponseMapper {
}
