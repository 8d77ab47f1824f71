/*
 * Suspend function object that fetches contact-us information through the given implementation's
 * contactUsApi. It returns the resulting map unchanged.
 */
package ir.dorbenor.contactUs.data.datasource

class ContactUsRemoteDataSourceImplFetchContactUsInfoClosure2(
    private val impl: ContactUsRemoteDataSourceImpl,
) : suspend () -> Map<String, Any> {

    override suspend fun invoke(): Map<String, Any> {
        // No mapping or error handling happens here, so any exception from the call reaches the
        // caller.
        return impl.contactUsApi.fetchContactUsInfo()
    }
}
