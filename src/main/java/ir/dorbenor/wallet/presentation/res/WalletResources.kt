/*
 * Display helpers: comma grouping of integer digits, and a space plus a fixed unit suffix appended
 * to already formatted text.
 */
package ir.dorbenor.wallet.presentation.res

object WalletResources{
    fun formatCurrency(amount: Int): String {
        val str = amount.toString()
        var result = ""
        var count = 0
        for (i in str.length - 1 downTo 0) {
            result = str[i] + result
            count++
            if (count % 3 == 0 && i != 0) {
                result = ",$result"
            }
        }
        return result
    }

    fun formatRial(currentValue: String): String {
        return "$currentValue \u0631\u06cc\u0627\u0644"
    }
}
