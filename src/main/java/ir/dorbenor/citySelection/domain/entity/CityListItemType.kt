package ir.dorbenor.citySelection.domain.entity

// Missing from the first commit; its R8 leftover CityListItemType$EnumUnboxingLocalUtility names the values (1 Title, 2 City).
enum class CityListItemType { Title, City }
