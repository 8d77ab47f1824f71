/*
 * A Hilt singleton-component module that provides two CustomValidator implementations under
 * distinct @Named qualifiers, so each injection site picks one by name.
 */
package ir.dorbenor.profile.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.clearance.presenetation.NationalCodeValidator
import ir.dorbenor.core.domain.util.CustomValidator
import ir.dorbenor.profile.presentation.res.IbanNumberValidator
import javax.inject.Named

/**
 * The profile form's two validators (ProfileViewModel takes both as CustomValidator).
 */
@Module
@InstallIn(SingletonComponent::class)
object ProfileModule {

    @Provides
    @Named("nationalCode")
    fun provideNationalCodeValidator(): CustomValidator = NationalCodeValidator()

    @Provides
    @Named("iban")
    fun provideIbanNumberValidator(): CustomValidator = IbanNumberValidator()
}
