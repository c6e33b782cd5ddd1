/*
 * Fetches a user's financial summary, profile and subscriptions from an HTTP backend through
 * Retrofit, and mirrors the profile and subscriptions into the local AppDatabase. Each public
 * suspend method moves to Dispatchers.IO, calls one endpoint and returns the nested Result type
 * instead of throwing. Exceptions escaping a call are turned into short messages by
 * getErrorMessage. downloadUser merges remote fields over the stored user before replacing the
 * stored row, while downloadUserSubscribes replaces the stored subscriptions as a whole. All three
 * calls share one Retrofit client, which is built lazily on first use.
 */
package com.zalteria.alraskon.ui

import android.content.Context
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tsubscribe
import com.zalteria.alraskon.datab.Tuser
import com.google.gson.Gson
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class rseedRepository(private val context: Context) {
    private val database = AppDatabase.getInstance(context)
    private val userDao = database.tuserDao()
    private val subscribeDao = database.TsubscribeDao()

    /**
     * Built on first access, so creating the repository does no network setup. The Gson converter
     * fills properties by matching their names to JSON keys, which is why the data classes below
     * keep snake_case names.
     */
    private val financialApi: FinancialApiService by lazy {
        Retrofit.Builder()
            .baseUrl("https://backend.example/api/")

            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FinancialApiService::class.java)
    }

    /**
     * Paths resolve against the base URL. getUserFinancialData sends user_id as a form field in a
     * POST body, while the two GET calls send it as a query parameter.
     */
    interface FinancialApiService {
        @FormUrlEncoded
        @POST("get_rseed.php")
        suspend fun getUserFinancialData(
            @Field("user_id") userId: Int
        ): Response<UserFinancialData>

        @GET("get_users.php")
        suspend fun getUserById(@Query("user_id") userId: Int): Response<Tuser>

        @GET("get_subscribes.php")
        suspend fun getUserSubscribes(@Query("user_id") userId: Int): Response<List<Tsubscribe>>



    }

    /**
     * Matches the JSON object returned by get_rseed.php, so renaming a property stops Gson from
     * filling it from its key.
     */
    data class UserFinancialData(
        val user_id: Int,
        val total_bill: Double,
        val total_subscribe: Double,
        val total_payments: Double,
        val total_expenses: Double,
        val balance: Double,
        val dolar: DolarData
    )

    /**
     * Parsed from the object under the key dolar, holding the same five totals as the parent under
     * names ending in _dolar.
     */
    data class DolarData(
        val total_bill_dolar: Double,
        val total_subscribe_dolar: Double,
        val total_payments_dolar: Double,
        val total_expenses_dolar: Double,
        val balance_dolar: Double
    )
    /**
     * Lets callers branch on success or failure without try/catch. Failure extends
     * Result<Nothing>, and because T is covariant (out), one Failure fits any Result<T>.
     */
    sealed class Result<out T> {
        data class Success<out T>(val data: T) : Result<T>()
        data class Failure(val message: String) : Result<Nothing>()
    }

    suspend fun getFinancialData(userId: Int): Result<UserFinancialData> {
        return try {
            withContext(Dispatchers.IO) {
                try {
                    val response = financialApi.getUserFinancialData(userId)

                    if (response.isSuccessful) {
                        // The labeled return exits withContext with Success. A successful response
                        // with a null body falls through to the elvis and yields Failure.
                        response.body()?.let { data ->
                            return@withContext Result.Success(data)
                        } ?: Result.Failure("No data received")
                    } else {
                        val errorBody = response.errorBody()?.string()
                        // The error body is read as a JSON object and its "error" string is used.
                        // For example, {"error":"bad id"} gives "bad id", and a non-JSON body
                        // throws, giving "Request failed with code 500" for a 500 response.
                        val errorMessage = try {
                            Gson().fromJson(errorBody, Map::class.java)["error"] as? String
                        } catch (e: Exception) {
                            "Request failed with code ${response.code()}"
                        }
                        // A JSON body with no "error" key, or a non-string value there, leaves
                        // errorMessage null and falls back to "Unknown error".
                        Result.Failure(errorMessage ?: "Unknown error")
                    }
                } catch (e: Exception) {
                    throw e
                }
            }
        } catch (e: Exception) {
            // Any exception thrown inside withContext lands here and becomes a Failure with a
            // readable message.
            Result.Failure(getErrorMessage(e))
        }
    }

    suspend fun downloadUser(userId: Int): Result<Tuser> {
        return try {
            withContext(Dispatchers.IO) {
                val response = financialApi.getUserById(userId)
                println("Received user data: ${response.body()}")

                if (response.isSuccessful) {
                    // A null body ends the call before the local database is read or written.
                    val remoteUser = response.body() ?: return@withContext Result.Failure("No user data received")
                    val localUser = userDao.getUserById(userId)

                    // Each nullable remote field falls back to the stored value, then to an empty
                    // string. For example, a remote email of null with a stored "a@b" keeps "a@b",
                    // and with no stored user it becomes "". block and auth are copied from the
                    // remote user as they are.
                    var Tuser = Tuser(
                        id = remoteUser.id,
                        name = remoteUser.name ?: localUser?.name ?: "",
                        phone = remoteUser.phone ?: localUser?.phone ?: "",
                        email = remoteUser.email ?: localUser?.email ?: "",
                        block = remoteUser.block,
                        status = remoteUser.status ?: localUser?.status ?: "",
                        auth = remoteUser.auth,
                        note = remoteUser.note ?: localUser?.note ?: "",
                        f_name = remoteUser.f_name ?: localUser?.f_name ?: "",
                        last_name = remoteUser.last_name ?: localUser?.last_name ?: "",
                        uni_number = remoteUser.uni_number ?: localUser?.uni_number ?: "",
                        year1 = remoteUser.year1 ?: localUser?.year1 ?: "",
                        gender = remoteUser.gender ?: localUser?.gender ?: "",
                        address = remoteUser.address ?: localUser?.address ?: "",
                        city = remoteUser.city ?: localUser?.city ?: "",
                        user_type = remoteUser.user_type ?: localUser?.user_type ?: "",
                    )

                    // Writes only when nothing is stored or a compared field differs. Clearing the
                    // table before inserting leaves exactly one user row.
                    if (localUser == null || hasUserChanged(localUser, Tuser)) {
                        userDao.deleteAll()
                        userDao.insertUser(Tuser)
                    }

                    // Returns the merged user whether or not a write happened.
                    return@withContext Result.Success(Tuser)
                } else {
                    // Only the HTTP code is reported, and the stored user stays untouched.
                    return@withContext Result.Failure("Failed to download user: ${response.code()}")
                }
            }
        } catch (e: Exception) {
            return Result.Failure(getErrorMessage(e))
        }
    }

    /**
     * Compares every merged field except id, so two users differing only in id count as unchanged.
     */
    private fun hasUserChanged(oldUser: Tuser, newUser: Tuser): Boolean {
        return oldUser.name != newUser.name ||
                oldUser.phone != newUser.phone ||
                oldUser.email != newUser.email ||
                oldUser.block != newUser.block ||
                oldUser.status != newUser.status ||
                oldUser.auth != newUser.auth ||
                oldUser.note != newUser.note ||
                oldUser.f_name != newUser.f_name ||
                oldUser.last_name != newUser.last_name ||
                oldUser.uni_number != newUser.uni_number ||
                oldUser.year1 != newUser.year1 ||
                oldUser.gender != newUser.gender ||
                oldUser.address != newUser.address ||
                oldUser.city != newUser.city ||
                oldUser.user_type != newUser.user_type

    }

    /**
     * Downloads subscription data for the specified user.
     *
     * @param userId The ID of the user whose subscriptions should be downloaded.
     * @return Result containing either the list of downloaded subscribes or an error message.
     */
    suspend fun downloadUserSubscribes(userId: Int): Result<List<Tsubscribe>> {
        return try {
            withContext(Dispatchers.IO) {
                println("subscribes_data user id is :$userId")
                val response = financialApi.getUserSubscribes(userId)

                if (response.isSuccessful) {
                    val subscribes = response.body()
                        ?: return@withContext Result.Failure("No subscribes data received")

                    // An empty list returns early without clearing the table, so subscriptions
                    // stored earlier remain.
                    if (subscribes.isEmpty()) {
                        return@withContext Result.Success(emptyList())
                    }

                    // Clear existing subscribes and insert new ones
                    subscribeDao.deleteAll()
                    subscribeDao.insertAll(subscribes)

                    Result.Success(subscribes)
                } else {
                    Result.Failure("Failed to download subscribes: ${response.code()}")
                }
            }
        } catch (e: Exception) {
            // Covers network failures and exceptions thrown by the DAO calls.
            Result.Failure(getErrorMessage(e))
        }
    }



    /**
     * The three checked classes are distinct exception types, so the branch order does not change
     * the result. Any other exception yields its localized message, or the fixed fallback when
     * that is null.
     */
    private fun getErrorMessage(throwable: Throwable): String {
        return when (throwable) {
            is SocketTimeoutException -> "Connection timeout"
            is ConnectException -> "No internet connection"
            is UnknownHostException -> "Server not found"
            else -> throwable.localizedMessage ?: "Unknown error occurred"
        }
    }
}
