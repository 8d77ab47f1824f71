/*
 * Turns text-field value changes into calls to the view model's email setter.
 */
package ir.dorbenor.profile.presentation.screen

import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel

/**
 * The full new text is passed on unchanged to setEmail each time it changes.
 */
fun ProfileScreenProfileScreenClosure3x2x1x1x3x6(
    profileViewModel: ProfileViewModel
): (String) -> Unit =
    { it: String -> profileViewModel.setEmail(it) }
