/*
 * Opens quizzes of material 1 inside its material screen by calling open_quiz_fragment directly,
 * and answers them by looking up each shown question in answers. The first test checks which of
 * the four seeded questions each kind of quiz loads. The second follows scoring, the per-question
 * timer, the result dialog and its retry of wrong answers. The third checks that showing an answer
 * needs the mokarar subscription, and that the chat and the back press close over the quiz. Looper
 * time is advanced in whole seconds, so timers run out without real waiting.
 */
package com.zalteria.alraskon.study

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zalteria.alraskon.R
import com.zalteria.alraskon.ui.chat.ChatFragment
import com.zalteria.alraskon.ui.material_ashtrak.MaterialAshtrakFragment
import com.zalteria.alraskon.ui.quiz.QuizFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Taking a quiz of material 1 (questions seeded on the stand-in, stored by the material's screen). */
@RunWith(RobolectricTestRunner::class)
class QuizFragmentTest : StudyTest() {
    /**
     * Maps each seeded question's text to the 1-based position of its right option among option1
     * to option3. Its key order gives q1 to q4 in the first test.
     */
    private val answers = mapOf("ما أركان الدولة؟" to 1, "السيادة صفة من صفات:" to 2, "الدستور الجامد هو الذي:" to 3, "الرقابة على دستورية القوانين تمارسها:" to 1)

    /**
     * The previous quiz is closed first so quizIn finds the new one. The wait ends once the
     * counter has text, that is, once questions are loaded and shown.
     */
    private fun open(f: MaterialAshtrakFragment, unit: Int, page: Int, type: String, parent: String = ""): QuizFragment {
        f.close_quiz_fragment()
        f.open_quiz_fragment(1, 1, "القانون الدستوري", unit, page, type, parent)
        lateinit var q: QuizFragment
        // waitUntil returns nothing, so the quiz found is captured into q through also.
        waitUntil("quiz $type") { quizIn(f)?.also { q = it }?.view?.findViewById<TextView>(R.id.questionCounter)?.text?.isNotEmpty() == true }
        return q
    }

    private fun text(q: QuizFragment, id: Int) = q.requireView().findViewById<TextView>(id).text.toString()
    /**
     * Moves the main looper's clock by whole seconds, which lets the quiz's timers fire.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun answer(q: QuizFragment, right: Boolean) {
        val correct = answers.getValue(text(q, R.id.questionText))
        // A wrong answer taps option2 when the right one is option1, and option1 otherwise. For
        // example, a question whose right option is 3 is answered wrong with option1.
        q.requireView().findViewById<Button>(listOf(R.id.option1, R.id.option2, R.id.option3)[if (right) correct - 1 else if (correct == 1) 1 else 0]).performClick()
        // Three seconds let the quiz move on to the next question or to the result.
        idle(3)
    }

    @Test fun eachKindLoadsItsQuestions() {
        val f = openMaterial(quiz = true)
        val (q1, q2, q3, q4) = answers.keys.toList()
        // Each entry pairs unit, page and type with the question texts expected. Only "parent"
        // also passes a parent name.
        for ((args, expected) in listOf(Triple(1, 0, "models") to setOf(q1, q2), Triple(0, 0, "parent") to setOf(q1, q2),
            Triple(2, 45, "unit&page") to setOf(q3), Triple(0, 0, "all") to setOf(q1, q2, q3, q4), Triple(0, 12, "page") to setOf(q2),
            Triple(2, 0, "unit") to setOf(q3, q4))) {
            val q = open(f, args.first, args.second, args.third, if (args.third == "parent") "نموذج 2023" else "")
            // Compared as a set, so load order does not matter here. The type is the failure
            // message.
            assertEquals(args.third, expected, q.originalQuestions.map { it.text }.toSet())
            // The counter starts at 1 of the number of questions loaded.
            assertEquals("1/${expected.size}", text(q, R.id.questionCounter))
        }
        // After the important list's button, a unit quiz of unit 1 loads only q1.
        f.binding.ahstrakBtnOpenImportentQuiz.performClick() // the important questions of unit 1
        assertEquals(listOf(q1), open(f, 1, 0, "unit").originalQuestions.map { it.text })
    }

    @Test fun answersScoredTimeoutMovesOnResultRetriesTheWrongOnes() {
        val f = openMaterial(quiz = true)
        // The "all" quiz loads the four questions, and order records them as loaded.
        val q = open(f, 0, 0, "all")
        val order = q.originalQuestions.map { it.text }
        assertEquals(order[0], text(q, R.id.questionText))
        answer(q, right = true)
        assertEquals("2/4", text(q, R.id.questionCounter))
        idle(50) // the question's timer runs out
        // The timer passes question 2 unanswered, which counts against the score.
        assertEquals("3/4", text(q, R.id.questionCounter))
        assertEquals(order[2], text(q, R.id.questionText))
        answer(q, right = false)
        // Question 3 is answered wrong and question 4 right, which ends the quiz.
        answer(q, right = true)
        // Answering does not reorder originalQuestions.
        assertEquals(order, q.originalQuestions.map { it.text })

        val result = ShadowDialog.getLatestDialog()
        // The score is 2/4: questions 1 and 4 right, 2 timed out and 3 wrong, hence two wrong.
        assertEquals("2/4", result.findViewById<TextView>(R.id.tvScore).text.toString())
        assertEquals("لديك 2 سؤال خاطئ", result.findViewById<TextView>(R.id.tvWrongQuestionsMessage).text.toString())
        result.findViewById<Button>(R.id.btnRetryWrong).performClick()
        idle(1)
        // The retry runs only the two wrong questions, in their original order.
        assertEquals("1/2", text(q, R.id.questionCounter))
        assertEquals(order[1], text(q, R.id.questionText))
        answer(q, right = true)
        assertEquals(order[2], text(q, R.id.questionText))
        // A second wrong answer on order[2] ends the retry round and shows a new result dialog.
        answer(q, right = false)
        val shown = ShadowDialog.getShownDialogs().size
        idle(60) // the answered question's timer no longer runs on
        // The dialog count before and after 60 seconds is equal, so no leftover timer shows
        // another result.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnRetryWrong).performClick()
        idle(1)
        // The next retry holds only the one question still wrong.
        assertEquals("1/1", text(q, R.id.questionCounter))
        assertEquals(order[2], text(q, R.id.questionText))
    }

    @Test fun showAnswerOnlyWithTheCourseChatOpensCloseReturns() {
        val f = openMaterial(quiz = true)
        // Taps show answer, confirms the alert, then lets one second pass.
        fun showAnswer(q: QuizFragment) {
            q.requireView().findViewById<View>(R.id.quiz_btn_show_text).performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle(1)
        }
        var q = open(f, 1, 5, "unit&page")
        showAnswer(q)
        // Without mokarar, confirming leads to an alert that asks for a subscription, and no
        // activity starts.
        assertEquals("الرجاء الإشتراك بالمقررات ليتم عرض الإجابة.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertNull(shadowOf(controller.get()).nextStartedActivity)

        q.requireView().findViewById<View>(R.id.quiz_btn_chat).performClick()
        idle(1)
        // The chat opens inside the quiz's own container as a ChatFragment with type1 "quiz".
        val chat = q.childFragmentManager.findFragmentById(R.id.quiz_chat_container) as ChatFragment
        assertEquals("quiz", chat.requireArguments().getString("type1"))
        // The back press closes only the chat: its layout is gone and the answer options are
        // enabled again.
        controller.get().onBackPressedDispatcher.onBackPressed() // closes the chat
        assertEquals(View.GONE, q.requireView().findViewById<View>(R.id.view_lay_quiz_chat).visibility)
        assertTrue(q.requireView().findViewById<View>(R.id.option1).isEnabled)

        f.mokarar1 = true
        // With mokarar1 set on the fragment, the same unit and page quiz is opened again.
        q = open(f, 1, 5, "unit&page")
        showAnswer(q)
        lateinit var viewer: Intent
        // The Viewer starts in the background, so the intent is polled. Its url is unit 1's
        // document, as in the material test.
        waitUntil("viewer") { shadowOf(controller.get()).nextStartedActivity?.also { viewer = it } != null }
        assertEquals("com.zalteria.alraskon.ui.Viewer.Viewer", viewer.component!!.className)
        assertEquals("doc-const-1", viewer.getStringExtra("url"))

        controller.get().onBackPressedDispatcher.onBackPressed()
        // With no chat open, back asks for confirmation. Accepting closes the quiz and hides its
        // container.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("back to the list") { quizIn(f) == null }
        assertEquals(View.GONE, f.binding.ashtrakMiniQuizContainer.visibility)
    }
}
