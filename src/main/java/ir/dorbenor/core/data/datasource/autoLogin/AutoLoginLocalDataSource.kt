package ir.dorbenor.core.data.datasource.autoLogin

interface AutoLoginLocalDataSource
