/*
 * Maps the address response DTO onto AddressModel field by field. The field values pass through
 * unchanged, and a coordinates object, when present, is rebuilt as Coordinates from its lat and
 * lng.
 */
package app.ui3

import digital.riag.appsolution.models.response.AddressDTO
import info.body.Coordinates
import vh.AddressModel

fun AddressDTO.toAddress(): AddressModel {
    // Arguments are positional and must follow AddressModel's constructor order; null coordinates
    // stay null.
    return AddressModel(
        addressId,
        salutation,
        firstname,
        surname,
        company,
        companyRegistrationNumber,
        companyTaxNumber,
        academicTitle,
        country,
        city,
        zip,
        street,
        houseNr,
        staircase,
        door,
        floor,
        note,
        phoneNumber,
        primary,
        coordinates?.let { Coordinates(it.lat, it.lng) }
    )
}
