/*
 * Downloads audio over HTTP or HTTPS, stores it AES-encrypted in app-private storage, and plays it
 * by decrypting it to a temporary cache file that a single shared MediaPlayer reads. downloadAudio
 * streams the body into a cache temp file on a background thread and reports progress or error
 * codes through its callback, then encryptFile writes the IV and ciphertext under encrypted_audio.
 * playProtectedAudio reverses this through decryptFile and keeps the plaintext copy in
 * currentDecryptedFile, so the next play or a stop deletes it. The two listener interfaces report
 * playing state and completion, and release ends all further use of the player.
 */
package com.zalteria.alraskon.ui.Viewer

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

class AudioManager(private val context: Context) {
    /**
     * One player is reused for every track, so each new play must reset it first.
     */
    private val mediaPlayer = MediaPlayer()
    private var currentDecryptedFile: File? = null
    private val internalStorageDir = context.filesDir
    private val encryptedDir = File(internalStorageDir, "encrypted_audio")

    /**
     * The directory must exist before the .nomedia marker can be created inside it, or
     * createNewFile throws an IOException.
     */
    init {
        // Create directory
        encryptedDir.mkdirs()

        // Prevent media scans

        File(encryptedDir, ".nomedia").createNewFile()
    }
    interface OnCompletionListener {
        fun onCompletion()
    }

    interface AudioStateListener {
        fun onAudioStateChanged(isPlaying: Boolean)
    }

    private var onCompletionListener: OnCompletionListener? = null
    private var audioStateListener: AudioStateListener? = null

    fun setOnCompletionListener(listener: OnCompletionListener?) {
        onCompletionListener = listener
    }

    fun setAudioStateListener(listener: AudioStateListener?) {
        audioStateListener = listener
    }

    /**
     * The string's encoded bytes become the AES key directly, so that byte count must be a valid
     * AES key length or Cipher.init fails.
     */
    private val SECRET_KEY = "YOUR_16_BYTE_KEY" // مفتاح مخزن في التطبيق
    /**
     * PKCS5 padding always adds 1 to 16 bytes, so a 1000-byte download becomes 1008 bytes of
     * ciphertext, plus the 16-byte IV, giving a 1024-byte file.
     */
    private val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    /**
     * Callback values are 0 to 99 for progress, 100 when the encrypted file is done, -1 for a
     * blank name or any other failure, -3 for an IOException, and -4 for a failed cast. Apart from
     * the blank-name and setup errors, it runs on the worker thread.
     */
    fun downloadAudio(
        url: String,
        filename: String,
        callback: (Int) -> Unit) {
        try {
            // التحقق من صحة اسم الملف
            if (filename.isBlank()) {
                callback(-1)
                return
            }

            // The temp file is created on the calling thread, so a failure here reaches the outer
            // catch and reports -1.
            val tempFile = File.createTempFile("temp_audio", ".tmp", context.cacheDir)
            // An existing file with the same name is overwritten when encryption writes it.
            val outputFile = File(encryptedDir, filename)

            Thread {
                var connection: URLConnection? = null
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null

                try {
                    // A malformed URL throws MalformedURLException, which is an IOException, so it
                    // reports -3.
                    val parsedUrl = URL(url)
                    connection = parsedUrl.openConnection()
                    connection.connectTimeout = 15000
                    connection.readTimeout = 20000

                    // إعداد HTTPS أو HTTP بناءً على البروتوكول
                    when {
                        // The scheme is matched by a case-sensitive prefix. Any other scheme
                        // throws IllegalArgumentException, which the general catch reports as -1.
                        url.startsWith("https://") -> {
                            (connection as HttpsURLConnection).apply {
                                sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
                                connect()
                            }
                        }
                        url.startsWith("http://") -> {
                            connection.connect()
                        }
                        else -> throw IllegalArgumentException("Unsupported protocol")
                    }

                    inputStream = connection.inputStream
                    outputStream = FileOutputStream(tempFile)

                    val buffer = ByteArray(1024)
                    var total = 0L
                    var bytesRead: Int
                    var progress = 0
                    // contentLength is -1 when the server sends no length. In that case every
                    // percentage is 0, and only the final 100 is reported.
                    val fileLength = connection.contentLength

                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        total += bytesRead
                        // For example, with 2048 bytes the first 1 KB chunk gives 50 and fires the
                        // callback. The second chunk gives 100, which waits for the encrypted
                        // file.
                        val newProgress = if (fileLength > 0) (total * 100 / fileLength).toInt() else 0
                        // The callback only fires when the percentage rises, so it runs at most
                        // once per percent rather than once per 1 KB chunk; 100 waits for the
                        // encrypted file.
                        if (newProgress > progress && newProgress < 100) {
                            progress = newProgress
                            callback(progress)
                        }
                        outputStream.write(buffer, 0, bytesRead)
                    }

                    // Closing first flushes every byte to the temp file before encryptFile reads
                    // it.
                    outputStream.close()
                    // encryptFile wraps its failures in RuntimeException, so an I/O error during
                    // encryption reports -1, not -3.
                    encryptFile(tempFile, outputFile)
                    tempFile.delete()
                    callback(100)

                } catch (e: IOException) {
                    Log.e("DownloadError", "Network error: ${e.message}")
                    callback(-3)
                } catch (e: ClassCastException) {
                    Log.e("DownloadError", "Protocol mismatch: ${e.message}")
                    callback(-4)
                } catch (e: Exception) {
                    Log.e("DownloadError", "General error: ${e.message}")
                    callback(-1)
                } finally {
                    (connection as? HttpURLConnection)?.disconnect()
                    inputStream?.close()
                    outputStream?.close()
                    // Any path that skipped the delete above still gets the temp file removed
                    // here.
                    tempFile.delete()
                }
            }.start()

        } catch (e: Exception) {
            Log.e("DownloadError", "Initialization error: ${e.message}")
            callback(-1)
        }
    }
    /**
     * A fresh random IV is written in the clear as the first 16 bytes. The nested use blocks close
     * the cipher stream before the file stream, and that close writes the final padded block.
     */
    private fun encryptFile(input: File, output: File) {
        try {
            val key = SecretKeySpec(SECRET_KEY.toByteArray(), "AES")
            val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
            val cipher = Cipher.getInstance(TRANSFORMATION).apply {
                init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
            }

            // استخدام use لضمان إغلاق الموارد بشكل صحيح
            FileOutputStream(output).use { fos ->
                fos.write(iv) // كتابة IV في بداية الملف المشفر
                CipherOutputStream(fos, cipher).use { cos ->
                    FileInputStream(input).use { fis ->
                        fis.copyTo(cos) // نسخ محتوى الملف الأصلي
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("فشل في تشفير الملف", e)
        }
    }

    /**
     * The caller owns the returned temp file and must delete it. The IV is taken from the first 16
     * bytes, matching the layout encryptFile writes.
     */
    private fun decryptFile(input: File): File {
        try {
            // التحقق إذا كان المسار يشير إلى ملف وليس دليل
            if (input.isDirectory) {
                throw IllegalArgumentException("المسار يشير إلى مجلد وليس ملف: ${input.absolutePath}")
            }

            val tempFile = File.createTempFile("decrypted", ".tmp", context.cacheDir)
            tempFile.deleteOnExit()

            val key = SecretKeySpec(SECRET_KEY.toByteArray(), "AES")

            FileInputStream(input).use { fileInputStream ->
                val iv = ByteArray(16)
                fileInputStream.read(iv) // قراءة IV من بداية الملف

                val cipher = Cipher.getInstance(TRANSFORMATION).apply {
                    init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
                }

                CipherInputStream(fileInputStream, cipher).use { cipherInputStream ->
                    FileOutputStream(tempFile).use { fileOutputStream ->
                        cipherInputStream.copyTo(fileOutputStream)
                    }
                }
            }
            return tempFile
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("فشل في فك تشفير الملف", e)
        }
    }

    /**
     * Every failure is rethrown as RuntimeException, so callers must catch it. Playback starts
     * asynchronously once the player is prepared.
     */
    fun playProtectedAudio(filename: String) {
        try {
            // التحقق من صحة اسم الملف
            if (filename.isBlank() || filename == "encrypted_audio") {
                throw IllegalArgumentException("اسم الملف غير صحيح: $filename")
            }

            val encryptedFile = File(encryptedDir, filename)
            if (!encryptedFile.exists() || encryptedFile.length() == 0L) {
                throw FileNotFoundException("الملف الصوتي غير موجود أو فارغ")
            }

            val decryptedFile = decryptFile(encryptedFile)

            // An empty plaintext is treated as a failed decryption.
            if (!decryptedFile.exists() || decryptedFile.length() == 0L) {
                throw IOException("فشل في فك تشفير الملف أو الملف فارغ")
            }

            // reset returns the player to its idle state, so setDataSource is allowed. The
            // previous plaintext copy is deleted only after the player has let go of it.
            mediaPlayer.apply {
                reset()
                currentDecryptedFile?.delete()
                currentDecryptedFile = decryptedFile
                setDataSource(decryptedFile.absolutePath)
                prepareAsync() // استخدام async لمنع الحظر
                setOnPreparedListener {
                    start()
                    audioStateListener?.onAudioStateChanged(true)
                }
                // This removes the plaintext copy as soon as the track ends. Deleting it again
                // later through currentDecryptedFile just returns false.
                setOnCompletionListener {
                    decryptedFile.delete()
                    audioStateListener?.onAudioStateChanged(false)
                    onCompletionListener?.onCompletion()

                }
                // Returning false makes the player also call the completion listener, so
                // onCompletion fires after an error too.
                setOnErrorListener { _, _, _ ->
                    decryptedFile.delete()
                    audioStateListener?.onAudioStateChanged(false)
                    false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("فشل في تشغيل الملف الصوتي", e)
        }
    }

    /**
     * This only checks that the file exists, so a zero-length file counts as downloaded even
     * though playProtectedAudio rejects it.
     */
    fun isAudioDownloaded(filename: String): Boolean {
        return File(encryptedDir, filename).exists()
    }

    /**
     * The state listener is told false whether or not anything was playing.
     */
    fun pauseAudio() {
        mediaPlayer.pause()
        audioStateListener?.onAudioStateChanged(false)

    }

    fun resumeAudio() {
        mediaPlayer.start()
        audioStateListener?.onAudioStateChanged(true)
    }

    /**
     * stop followed by reset puts the player back to idle, ready for the next playProtectedAudio.
     */
    fun stopAudio() {
        mediaPlayer.stop()
        mediaPlayer.reset()
        currentDecryptedFile?.delete()
        currentDecryptedFile = null
        audioStateListener?.onAudioStateChanged(false)

    }

    fun seekTo(position: Int) {
        mediaPlayer.seekTo(position)
    }

    /**
     * These read the player directly and are only meaningful in states where MediaPlayer allows
     * these queries.
     */
    val duration: Int get() = mediaPlayer.duration
    val currentPosition: Int get() = mediaPlayer.currentPosition
    val isPlaying: Boolean get() = mediaPlayer.isPlaying
    /**
     * After this call the shared player cannot be used, so no playback method of this instance
     * works.
     */
    fun release() = mediaPlayer.release()

}
