/*
 * Declares an empty singleton object that holds no members or state.
 */
package ir.dorbenor.core.presentation.res

public object CoreStrings
