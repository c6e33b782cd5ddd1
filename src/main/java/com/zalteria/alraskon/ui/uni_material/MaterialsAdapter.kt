/*
 * Lists material records by code and name, and a tap opens the material's url1. An empty or "0"
 * link shows a short notice, a link ending in .pdf opens a saved copy from the app's download
 * folder or downloads one first, and any other link opens the Viewer activity. Downloads run in a
 * coroutine tied to the fragment's view lifecycle, write a timestamp-prefixed file and then hand
 * it to an external app through FileProvider. Later taps on a material with the same name reuse
 * the saved file instead of downloading it again.
 */
package com.zalteria.alraskon.ui.uni_material

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.Tuni_material
import com.zalteria.alraskon.ui.Viewer.Viewer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class MaterialsAdapter(
    private val context: Context,
    private var materials: List<Tuni_material>,
    private val fragment: home_un_material

) : RecyclerView.Adapter<MaterialsAdapter.MaterialViewHolder>() {

    private var progressDialog: ProgressDialog? = null

    // إنشاء مجلد التطبيق داخل مجلد التنزيلات الخاص بالتطبيق
    private val appDir: File by lazy {
        // Because the property is lazy, the folder is looked up and created on the first search or
        // download, not when the adapter is built. A folder under getExternalFilesDir is private
        // to the app on external storage and needs no storage permission.
        val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "AlRasKhooninLaw")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        dir
    }

    class MaterialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val codeTextView: TextView = itemView.findViewById(R.id.material_code)
        val nameTextView: TextView = itemView.findViewById(R.id.material_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_uni_material, parent, false)
        return MaterialViewHolder(view)
    }

    override fun onBindViewHolder(holder: MaterialViewHolder, position: Int) {
        val material = materials[position]

        holder.codeTextView.text = material.c_code
        holder.nameTextView.text = material.material_name

        // The branches are checked in order, so the unavailable test runs before the PDF test.
        holder.itemView.setOnClickListener {
            when {
                // A link of exactly "0" counts as unavailable, the same as a null or empty one.
                material.url1.isNullOrEmpty() || material.url1 == "0" -> {
                    Toast.makeText(context, "غير متوفر حالياً", Toast.LENGTH_SHORT).show()
                }
                // The suffix test ignores case, so "notes.PDF" takes the download path, while
                // "page.html" goes to openInViewer. A null material_name becomes the text "null"
                // through toString, so such files are saved and found as "..._null.pdf".
                material.url1?.endsWith(".pdf", ignoreCase = true) == true -> {
                    handlePdfFile(material.url1, material.material_name.toString())
                }
                else -> {
                    openInViewer(material)
                }
            }
        }
    }

    /**
     * The material name, not the URL, is the cache key, so two materials with the same name share
     * one saved file.
     */
    private fun handlePdfFile(pdfUrl: String, fileName: String) {
        // التحقق من وجود الملف محلياً
        val existingFile = findExistingPdfFile(fileName)

        if (existingFile != null) {
            // الملف موجود محلياً، فتحه مباشرة
            openPdfWithChooser(existingFile)
        } else {
            // الملف غير موجود، تحميله
            downloadAndOpenPdf(pdfUrl, fileName)
        }
    }

    /**
     * Any PDF saved under fileName after its timestamp prefix, ignoring case, counts as a match,
     * and the first in listFiles order wins. A null listing counts as no file.
     */
    private fun findExistingPdfFile(fileName: String): File? {
        val files = appDir.listFiles()
        // Example: the name "Law/1" is saved as "123_Law_1.pdf". substringAfter drops only the
        // text before the first underscore, which leaves "Law_1.pdf", and that equals the lookup
        // name after '/' is replaced.
        files?.forEach { file ->
            if (file.name.substringAfter('_').equals("${fileName.replace("/", "_")}.pdf", ignoreCase = true) &&
                file.extension.equals("pdf", ignoreCase = true)) {
                return file
            }
        }
        return null
    }

    private fun downloadAndOpenPdf(pdfUrl: String, fileName: String) {
        // إظهار مؤشر التحميل
        val progressDialog = ProgressDialog(context).apply {
            // The dialog cannot be cancelled, so it stays up until one of the dismiss calls below
            // runs.
            setTitle("جاري التنزيل")
            setMessage("جاري تنزيل الملف، الرجاء الانتظار...")
            setCancelable(false)
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            show()
        }

        // The download runs on IO because execute() blocks until the response arrives. It belongs
        // to the screen's view, so a screen that is gone gets no dialog call or viewer.
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val client = OkHttpClient()
                val request = Request.Builder().url(pdfUrl).build()
                // use closes the response and its body even when copying throws.
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        val inputStream = response.body?.byteStream()
                        // The file name starts with the current time in milliseconds so that each
                        // download gets a new name. '/' is replaced with '_' so that the name
                        // cannot point into a subfolder. The same replacement is used in
                        // findExistingPdfFile, which keeps the two in step.
                        inputStream?.let { input ->
                            val file = File(appDir, "${System.currentTimeMillis()}_${fileName.replace("/", "_")}.pdf")
                            try {
                                FileOutputStream(file).use { output -> input.copyTo(output) }
                            } catch (e: IOException) {
                                // A partly written file is deleted so that a later
                                // findExistingPdfFile does not open a cut-off PDF. Rethrowing
                                // sends control to the outer catch, which closes the dialog and
                                // shows the failure notice.
                                file.delete()
                                throw e
                            }

                            // فتح الملف بعد التحميل
                            withContext(Dispatchers.Main) {
                                // The switch to Main is needed because the dialog, the toast and
                                // startActivity must run on the UI thread.
                                progressDialog.dismiss()
                                Toast.makeText(context, "تم تنزيل الملف بنجاح", Toast.LENGTH_SHORT).show()
                                openPdfWithChooser(file)
                            }
                        }
                    } else {
                        // A response outside the 2xx range writes no file and only shows the
                        // failure notice.
                        withContext(Dispatchers.Main) {
                            progressDialog.dismiss()
                            Toast.makeText(context, "فشل في تنزيل الملف", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    progressDialog.dismiss()
                    Toast.makeText(context, "فشل في تنزيل الملف", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun openPdfWithChooser(pdfFile: File) {
        try {
            // The authority must match the app's declared FileProvider. getUriForFile throws if
            // the file lies outside the paths that provider shares, and the catch below absorbs
            // that.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.provider",
                pdfFile
            )

            // إنشاء Intent لعرض الملف
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The read grant lets the chosen app open the content URI. NO_HISTORY keeps that
                // app's screen out of the back stack once the user leaves it. NEW_TASK is needed
                // because context is a plain Context, which may not be an Activity.
                setDataAndType(uri, "application/pdf")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // عرض مربع حوار الاختيار
            val chooserIntent = Intent.createChooser(intent, "اختر عارض PDF")
            context.startActivity(chooserIntent)

        } catch (e: Exception) {
            progressDialog?.dismiss()

            // عند عدم وجود عارض PDF: فتح صفحة قارئ PDF في المتجر
            if (e is ActivityNotFoundException) {
                // This is the fallback when no app handles the PDF intent: it opens a store
                // listing for a PDF reader. Any other exception from the try block is absorbed
                // without a message.
                val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=com.adobe.reader")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(browserIntent)
            }
        }
    }

    private fun openInViewer(material: Tuni_material) {
        // Only url carries this material's data. The other extras are fixed zero, empty or false
        // values.
        val intent = Intent(context, com.zalteria.alraskon.ui.Viewer.Viewer::class.java).apply {
            putExtra("year1", 0)
            putExtra("materialId", 0)
            putExtra("material_name", "")
            putExtra("unit_name", "")
            putExtra("unit_num", 0)
            putExtra("voice", false)
            putExtra("free", 0)
            putExtra("url", material.url1)
            putExtra("eng", 0)
        }
        context.startActivity(intent)
    }


    override fun getItemCount(): Int = materials.size

    /**
     * The whole list is replaced and every row is rebound, with no per-item diffing.
     */
    fun updateData(newMaterials: List<Tuni_material>) {
        materials = newMaterials
        notifyDataSetChanged()
    }
}
