/*
 * Zero-argument action that passes its stored service model to the stored click callback when
 * invoked.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import ir.dorbenor.carService.data.model.CarServiceModel

class CarServiceItemCarServiceItemClosure2x1x3x1(
    @JvmField val onItemClicked: (CarServiceModel) -> Unit,
    @JvmField val carServiceModel: CarServiceModel
) : () -> Unit {
    override fun invoke() = onItemClicked(carServiceModel)
}
