/*
 * Empty interface with no members, which ContactUsRemoteDataSourceImpl implements.
 */
package ir.dorbenor.contactUs.data.datasource

interface ContactUsRemoteDataSource
