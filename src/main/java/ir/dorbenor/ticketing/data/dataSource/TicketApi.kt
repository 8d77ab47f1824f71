/*
 * Declares the Retrofit endpoints for support tickets. They page the ticket list, load one
 * ticket's messages, post a reply as a form field and create a ticket from a JSON body. Each call
 * suspends and returns the decoded response model.
 */
package ir.dorbenor.ticketing.data.dataSource

import ir.dorbenor.ticketing.data.model.DataModel
import ir.dorbenor.ticketing.data.model.NewTicketModel
import ir.dorbenor.ticketing.data.model.NewTicketResponseModel
import ir.dorbenor.ticketing.data.model.ResponseModel
import ir.dorbenor.ticketing.data.model.TicketModel
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketApi {

    @GET("tickets?department=support")
    suspend fun fetchTicketList(@Query("page")page:Int): ResponseModel<List<TicketModel>>

    @GET("tickets/{chatId}")
    suspend fun fetchChatMessages(@Path("chatId") chatId: Int): ResponseModel<DataModel>

    /**
     * Form encoding sends the reply as a single message field instead of a JSON body.
     */
    @FormUrlEncoded
    @POST("tickets/{chatId}")
    suspend fun sendNewChatMessage(@Path("chatId") chatId: Int, @Field("message") message: String): ResponseModel<DataModel>

    @POST("tickets")
    suspend fun sendNewTicket(@Body newTicketModel: NewTicketModel): NewTicketResponseModel

}
