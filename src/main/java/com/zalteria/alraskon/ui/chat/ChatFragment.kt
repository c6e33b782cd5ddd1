/*
 * Shows one chat thread, picked by the type1 and unit_num arguments, and keeps it in step with a
 * remote chat API. The local database is the single source for the list: a LiveData observer
 * copies rows into the adapter's list, and server fetches are written into the database rather
 * than into the list. Sending and deleting change the database first and then call the API, then
 * mark the row sent or failed, or put a deleted row back. Arguments must be read before
 * loadMessages, and a timer reloads the thread until the view is destroyed.
 */
package com.zalteria.alraskon.ui.chat

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Tchat
import com.zalteria.alraskon.databinding.FragmentChatBinding
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class ChatFragment : Fragment() {
    private lateinit var binding: FragmentChatBinding
    private lateinit var chatAdapter: ChatAdapter
    /**
     * The adapter holds this same list object, so it is changed in place (clear/addAll) and never
     * reassigned.
     */
    private val messages = mutableListOf<Tchat>()
    private var replyingTo: Tchat? = null
    /**
     * Stays "0" only when the fragment has no arguments; a bundle without the key sets it to "".
     */
    private var type1 = "0"
    private var unit_num: String = "0"
    private var user_id: Int = 0
    private var syncTimer: CountDownTimer? = null
    /**
     * Created on first access in loadMessages, so type1, unit_num and repository must already be
     * set then; later calls reuse this same LiveData with the values captured at that time.
     */
    private val localMessages by lazy { repository.getAllMessages(type1, unit_num) }

    // Repository and API service references
    lateinit var repository: MaterialRepositoryImpl
    lateinit var apiService: ChatApiService


    // Retrofit setup with lazy initialization
    private val retrofit by lazy {
        // Built once, when initializeApiService first calls retrofit.create; Retrofit requires the
        // base URL to end with "/".
        Retrofit.Builder()
            .baseUrl("https://chat-backend.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize arguments
        arguments?.let {
            // A missing key gives "", not the "0" default of the field.
            type1 = it.getString("type1", "")
            unit_num = it.getString("unit_num", "")
            user_id = it.getInt("user_id", 0)
        }

        // Initialize database and services
        initializeDatabase()
        initializeApiService()

        // Setup UI
        setupRecyclerView()
        setupClickListeners()

        // Load initial data
        loadMessages()

        // Start automatic syncing
        startSyncTimer()
    }

    private fun initializeApiService() {
        apiService = retrofit.create(ChatApiService::class.java)
    }

    private fun initializeDatabase() {
        AppDatabase.getInstance(requireContext())
        // Initialize repository
        repository = RepositoryProvider.getRepository(requireContext())
    }

    private fun setupRecyclerView() {
        // The two lambdas send delete and reply actions from list rows back to this fragment.
        chatAdapter = ChatAdapter(messages, user_id,
            { message -> deleteMessage(message) },
            { message -> startReply(message) }
        )

        binding.rvMessages.apply {
            adapter = chatAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun setupClickListeners() {
        binding.btnSend.setOnClickListener {
            sendMessage()
        }

        binding.btnCancelReply.setOnClickListener {
            cancelReply()
        }
    }

    private fun loadMessages() {
        // Load from local database first
        try {
            // loadMessages runs again on every timer cycle, so old observers are removed first;
            // without this each call would add one more observer that rebuilds the list.
            localMessages.removeObservers(viewLifecycleOwner)
            localMessages.observe(viewLifecycleOwner) { messages ->
                this.messages.clear()
                this.messages.addAll(messages)
                chatAdapter.notifyDataSetChanged()
                // Keeps the newest, last item in view after each refresh.
                binding.rvMessages.scrollToPosition(this.messages.size - 1)
            }

            // Then fetch from API in background
            lifecycleScope.launch {
                try {
                    val serverMessages = apiService.getMessages()
                    // The saved rows reach the screen through the observer above, not from here.
                    repository.insertMessage_ser(serverMessages)
                } catch (e: Exception) {
                    // Log the API error
                    println("tamer get chat error " + e.message)
                }
            }
        } catch (e: Exception) {
            println("tamer chat error loadmessage " + e.message)
        }
    }

    private fun sendMessage() {
        // Made on the device and sent to the server too, so the local row and the server copy
        // share one mes_id for later status updates and deletes.
        val mes_id1 = UUID.randomUUID()
        val messageText = binding.etMessage.text.toString().trim()
        if (messageText.isEmpty()) return

        // A 12-hour clock time with no date, e.g. 03:07 PM.
        val currentTime = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())
        // Read now, because cancelReply at the next step clears replyingTo before the API call
        // runs.
        val isReply = replyingTo != null
        val repliedMessage = replyingTo?.text1 ?: ""

        // Create message object
        val newMessage = Tchat(
            text1 = messageText,
            sender = user_id.toString(),
            time1 = currentTime,
            type = type1,
            unit_num = unit_num,
            mes_id = mes_id1.toString(),
            status = "sending",
            is_reply = if (isReply) 1 else 0,
            replied_message = if (isReply) repliedMessage else null
        )

        // Save to local database immediately
        lifecycleScope.launch {
            // The row is saved as "sending", so the observer shows it before the server answers.
            repository.insertMessage(newMessage)

            // Clear input
            binding.etMessage.text.clear()
            cancelReply()

            try {
                // Send to API
                val response = apiService.sendMessage(
                    messageText,
                    user_id.toString(),
                    if (isReply) 1 else 0,
                    repliedMessage,
                    type1,
                    unit_num,
                    mes_id1.toString()
                )

                // Any status other than "success" counts as a failure.
                if (response.status == "success") {
                    // Update message status
                    val updatedMessage = newMessage.copy(status = "sent")
                    // copy keeps every other field, including mes_id, and changes only the status.
                    repository.updateMessage(updatedMessage)
                } else {
                    // Update as failed
                    val failedMessage = newMessage.copy(status = "failed")
                    repository.updateMessage(failedMessage)
                    Toast.makeText(requireContext(), "Failed to send message", Toast.LENGTH_SHORT)
                        .show()
                }
            } catch (e: Exception) {
                // API error
                val failedMessage = newMessage.copy(status = "failed")
                repository.updateMessage(failedMessage)
                println("tamer send chat error " + e.message)

                Toast.makeText(
                    requireContext(),
                    "Failed to send message: ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun deleteMessage(message: Tchat) {
        lifecycleScope.launch {
            // A message with no mes_id is skipped, with no local or server delete.
            val messageId = message.mes_id ?: return@launch

            // Delete from local database immediately
            repository.deleteMessage(messageId)

            try {
                // Delete from server
                val response = apiService.deleteMessage(messageId)
                println("Delete response: $response")

                // A reply saying the message is already deleted counts as success, so a delete
                // repeated on a gone message does not bring it back.
                if (response.status == "success" ||
                    response.message?.contains("already deleted") == true
                ) {
                    // Message was deleted or didn't exist - no need to restore
                } else {
                    // Server error - restore message to UI
                    repository.insertMessage(message)
                    Toast.makeText(
                        requireContext(),
                        "Server error: ${response.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                // Network error - restore message to UI
                println("tamer delete chat error " + e.message)
                // A network failure also puts the row back, so the list only loses messages the
                // server confirmed.
                repository.insertMessage(message)
                Toast.makeText(
                    requireContext(),
                    "Network error: ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun startReply(message: Tchat) {
        replyingTo = message
        binding.replyLayout.visibility = View.VISIBLE
        // Shows the quoted text so the user can see which message the reply refers to.
        binding.tvReplyingTo.text = "الرد على: ${message.text1}"
    }

    private fun cancelReply() {
        replyingTo = null
        binding.replyLayout.visibility = View.GONE
    }

    private fun startSyncTimer() {
        // Interval equals the total time: onTick fires when the countdown starts and onFinish
        // restarts it, so loadMessages runs at start and then about every 30 seconds.
        syncTimer = object : CountDownTimer(30000, 30000) { // Sync every 30 seconds
            override fun onTick(millisUntilFinished: Long) {
                loadMessages()
            }

            override fun onFinish() {
                start()
            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer so its ticks no longer call loadMessages, which uses viewLifecycleOwner
        // and binding, after the view is gone.
        syncTimer?.cancel()
    }
}
