/*
 * Runs a timed multiple-choice quiz in a fragment. It loads questions from the repository
 * according to the selection type passed in the arguments, shuffles them, and shows one at a time
 * with up to four option buttons, a per-question countdown and entry animations. Each answer is
 * stored in userAnswers under its position in questions. checkAnswer scores the answer, plays a
 * sound and shows a GIF, then goToNextQuestion advances; after the last question,
 * showQuizCompletionDialog offers a retry or the next group. Timer, sound and dialog state live in
 * shared fields that onStop pauses and onStart resumes. Almost every UI step passes through
 * safeUiOperation, and screen capture is blocked from onResume until the view is destroyed or the
 * user exits.
 */
package com.zalteria.alraskon.ui.quiz

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.zalteria.alraskon.R
import com.zalteria.alraskon.close_quiz_frame
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.databinding.FragmentQuizBinding
import com.zalteria.alraskon.ui.Viewer.Viewer
import com.zalteria.alraskon.ui.chat.ChatFragment
import com.zalteria.alraskon.ui.material_ashtrak.MaterialAshtrakFragment
import com.bumptech.glide.Glide

import kotlin.math.max

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * The fragment depends on its arguments bundle for everything it shows. The fields below form the
 * quiz state (questions, answers, index and score) plus timer bookkeeping, and the code relies on
 * them staying consistent with each other.
 */
class QuizFragment : Fragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView. Reading binding outside that
     * window throws, which is why UI work is wrapped in safeUiOperation.
     */
    private var _binding: FragmentQuizBinding? = null
    private val binding get() = _binding!!

    private var year1 = 0
    private var parent = ""
    private var user_id = 0
    private var type1 = ""
    /**
     * Only the value 1 switches the "page" and "unit" selections to their important-only
     * repository queries. Any other value uses the plain queries.
     */
    private var importent = 0
    private var material_name = ""
    /**
     * The unit and page selectors are read from the arguments. nextGroup advances them, and
     * get_question_from_db uses them to query the next group.
     */
    private var unitId: Int = 0
    private var pageNum = 0
    private var materialId = 0
    /**
     * At most one CountDownTimer is live, because startTimer cancels the previous one before
     * creating a new timer.
     */
    private var timer: CountDownTimer? = null
    var isTimerRunning = false
    /**
     * Each tick updates this value. It is also the default starting length for startTimer.
     */
    var remainingTimeMillis: Long = 0
    /**
     * Seconds allowed per question. loadQuestion overwrites it from Question.timer, and resetTimer
     * multiplies it by 1000, so 45 gives 45000 ms.
     */
    private var timer1: Int = 60
    private var answeredCorrectly = false
    /**
     * Holds the result dialog while it is showing. The dismiss listener clears it, and
     * onDestroyView dismisses it if it is still open.
     */
    private var currentDialog: Dialog? = null
    private var voice1: Boolean = false
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set only when onStop pauses a player that was actually playing, so onStart restarts only
     * sound that was cut off.
     */
    private var isSoundPaused: Boolean = false
    private var pauseTime: Long = 0
    /**
     * The elapsedRealtime value at the moment pauseTimer ran. resumeTimer measures the length of
     * the pause from it.
     */
    private var pauseStartTime: Long = 0
    /**
     * The countdown value captured at pause. resumeTimer subtracts the paused duration from it.
     */
    private var timeWhenPaused: Long = 0
    private var isTimerPaused: Boolean = false
    /**
     * True between onStart and onStop. safeUiOperation runs nothing while this is false.
     */
    private var isFragmentVisible: Boolean = false
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * A question as shown on screen. options always holds four strings, with empty text for
     * missing ones. correctAnswerIndex is 1-based, matching the 1..4 values the option buttons
     * pass to checkAnswer. timer is kept as text and parsed in loadQuestion.
     */
    data class Question(
        val id: Int,
        val text: String,
        val options: List<String>,
        val correctAnswerIndex: Int,
        val note: String,
        val unit_num: String,
        val page_num: String,
        val q_code: String,
        val timer: String,
        val q_code_number : String
    )

    /**
     * The current round. It holds either the shuffled full set, the restored original order, or
     * only the wrongly answered subset. Every index-based field refers to positions in this list.
     */
    private val questions = mutableListOf<Question>()
    /**
     * Maps a position in questions to the chosen option number (1..4). Positions that were never
     * answered, including those that timed out, have no entry. Every restart clears the map.
     */
    private val userAnswers = mutableMapOf<Int, Int?>()
    var correctAnswersCount = 0
    /**
     * Zero-based position in questions. It changes only inside fade-out listeners or on a restart,
     * so the visible question and the index stay in step.
     */
    var currentQuestionIndex = 0
    private var quiz_note = ""
    private var quiz_page = ""
    private var quiz_unit = ""
    /**
     * Chooses how the quiz closes. When true it posts a close_quiz_frame event; otherwise it
     * navigates up.
     */
    private var from_viwer: Boolean = false
    /**
     * Id of the question on screen. open_chat passes it to the chat under the "unit_num" key.
     */
    private var quiz_id: Int = 0
    /**
     * Gates open_unit_viewer. Only when true does it open the unit viewer; otherwise it shows a
     * subscription notice.
     */
    private var mokarar1: Boolean = false

    private lateinit var materialRepository: MaterialRepositoryImpl
    /**
     * Assigned every time the loader's observer runs, holding the shuffled order. Both "retry all"
     * and "next quiz" rebuild questions from it.
     */
    lateinit var originalQuestions: List<Question>

    /**
     * The visibility flag must be set before resumeAllOperations, because resumeTimer ends in
     * startTimer, whose tick updates go through safeUiOperation.
     */
    override fun onStart() {
        super.onStart()
        isFragmentVisible = true
        resumeAllOperations()
    }

    /**
     * Clearing the flag first makes UI updates that arrive after stop a no-op. The timer and sound
     * are then paused so they can resume in onStart.
     */
    override fun onStop() {
        super.onStop()
        isFragmentVisible = false
        pauseAllOperations()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuizBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters here. Arguments are read first because setupToolbar builds the title from
     * year1 and material_name. The repository is assigned before get_question_from_db uses it. The
     * back callback is registered against viewLifecycleOwner, which exists only from this point
     * on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing keys fall back to the defaults shown, so a bundle without "type1" gives an empty
        // type and get_question_from_db loads nothing.
        arguments?.let {
            parent = it.getString("parent","")
            type1 = it.getString("type1","")
            year1 = it.getInt("year1",0)
            user_id = it.getInt("user_id",0)
            materialId = it.getInt("material_id",0)
            material_name = it.getString("material_name","")
            unitId = it.getInt("unit_num",0)
            pageNum = it.getInt("page_num",0)
            // These getBoolean calls have no default, so an absent key reads as false.
            from_viwer = it.getBoolean("viwer")
            voice1 = it.getBoolean("voice1",)
            mokarar1 = it.getBoolean("mokarar1",)
            importent = it.getInt("importent",0)
        }

        setupUI()
        initializeDatabase()
        setupBackPressedCallback()
        get_question_from_db(type1)

        // Buttons pass 1-based numbers so they compare directly with Question.correctAnswerIndex
        // and with the values stored in userAnswers.
        binding.option1.setOnClickListener { checkAnswer(1) }
        binding.option2.setOnClickListener { checkAnswer(2) }
        binding.option3.setOnClickListener { checkAnswer(3) }
        binding.option4.setOnClickListener { checkAnswer(4) }
        binding.btnPrevious.setOnClickListener { goToPreviousQuestion() }
        binding.btnNext.setOnClickListener { goToNextQuestion() }


    }

    /**
     * materialRepository is lateinit, so this must run before any repository call or the property
     * access throws.
     */
    private fun initializeDatabase() {
        val db = AppDatabase.getInstance(requireContext())
        materialRepository = RepositoryProvider.getRepository(requireContext())
    }

    /**
     * Picks a LiveData query by selection type, using materialId with unitId, pageNum or parent as
     * the type needs. An unrecognised type returns before any observer is attached, which leaves
     * questions empty and the screen unfilled.
     */
    private fun get_question_from_db(type1: String) {
        val questionsLiveData = when (type1) {
            "models" -> materialRepository.getQ_off_qcode(materialId,unitId)
            "parent" -> materialRepository.getQ_off_parent(materialId,parent)
            "unit&page" -> materialRepository.getQ_off_unit_and_page(materialId,unitId,pageNum)
            "all" -> materialRepository.getQ_off_material(materialId)
            "page" ->  if (importent == 1){
                // With importent equal to 1, page and unit selections use the important-only
                // queries; any other value uses the full queries.
                materialRepository.getQ_of_page_importent(materialId,pageNum)
            }
            else {
                materialRepository.getQ_off_page(materialId,pageNum)
            }

            "unit" ->  if (importent == 1){
                materialRepository.getQ_off_unit_import(materialId,unitId)
            }
            else {
                materialRepository.getQ_off_unit(materialId,unitId)
            }

            else -> return
        }




        // تفريغ المراقبين القدامى وإضافة مراقب جديد
        questionsLiveData.observe(viewLifecycleOwner) { dbQuestions ->
            questionsLiveData.removeObservers(viewLifecycleOwner)
            // Converts each database row. Null text fields become empty strings. A missing or
            // non-numeric answer becomes 0, which matches none of the option numbers 1..4. A
            // missing timer becomes 60 seconds. Numeric fields are turned into strings for
            // display.
            safeUiOperation {
                questions.clear()
                dbQuestions.forEach { dbQuestion ->
                    questions.add(
                        Question(
                            id = dbQuestion.id,
                            text = dbQuestion.q_txt ?: "",
                            note = dbQuestion.note ?: "",
                            options = listOf(
                                dbQuestion.a1 ?: "",
                                dbQuestion.a2 ?: "",
                                dbQuestion.a3 ?: "",
                                dbQuestion.a4 ?: ""
                            ),
                            correctAnswerIndex = dbQuestion.answer?.toIntOrNull() ?: 0,
                            unit_num = dbQuestion.unit_num.toString(),
                            page_num = dbQuestion.page_num.toString(),
                            q_code = dbQuestion.q_code.toString(),
                            timer = (dbQuestion.timer ?: 60).toString(),
                            q_code_number = dbQuestion.code_q_number.toString()
                        )
                    )
                }
                // Runs once per load (the observer removes itself), so the shuffled order and
                // originalQuestions hold for the whole round.
                questions.shuffle()
                // The snapshot keeps the shuffled order, so "retry all" replays the same order
                // instead of reshuffling.
                originalQuestions = questions.toList()
                if (questions.isNotEmpty()) {
                    // Only "all" resets the position here. Every other type keeps
                    // currentQuestionIndex.
                    if (type1 == "all"){currentQuestionIndex = 0}
                    // A round of 10 questions with currentQuestionIndex 0 shows the first shuffled
                    // question and the counter 1/10.
                    loadQuestion(currentQuestionIndex)
                } else {
                    // An empty result closes the quiz the same way the close button does: an event
                    // when hosted by the viewer, otherwise navigateUp.
                    if (from_viwer){
                        EventBus.getDefault().post(close_quiz_frame())
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    /**
     * Moves the selection forward for the next round. With "unit&page", unit 3 and page 10 become
     * unit 4 and page 11. Types "models", "parent" and "all" are left unchanged, so the next round
     * queries the same set again.
     */
    private fun nextGroup(){
        when (type1){
            "unit&page" -> {
                unitId += 1
                pageNum += 1
            }
            "page" -> pageNum +=1
            "unit" -> unitId +=1
        }

    }

    /**
     * Closing the note resumes the timer that open_note paused.
     */
    private fun setupUI() {
        setupToolbar()
        binding.quizBtnChat.setOnClickListener { open_chat() }
        binding.quizBtnShowText.setOnClickListener { open_note() }
        binding.quizNoteCloseBtn.setOnClickListener {
            binding.layQuizNote.visibility = View.GONE
            resumeTimer()
        }
    }

    private fun setupToolbar() {
        binding.toolbarQuiz.apply {
            // Built from year1 and material_name, which is why onViewCreated reads the arguments
            // before calling setupUI.
            title = "السنة ${year1} > $material_name" // عرض عنوان المادة
            setNavigationIcon(R.drawable.ico_back) // تغيير أيقونة الرجوع
            setNavigationOnClickListener {
                showExitConfirmationDialog()
            }
        }
    }

    /**
     * Fills the screen for a position. It first disables navigation, hides the question and
     * options, copies question data into the shared fields, and shows only options with real text.
     * It then either replays a saved answer with the timer stopped or enables answering with a
     * fresh timer, and finally animates the views in. An index outside the list leaves only the
     * navigation disabled.
     */
    internal fun loadQuestion(index: Int) {
        safeUiOperation {
            setButtonsEnabled(false)
            if (index >= 0 && index < questions.size) {
                val question = questions[index]
                // Views are hidden before filling so the fade-in and the staggered slide-ins
                // reveal them, rather than showing the new text at once.
                binding.questionText.visibility = View.INVISIBLE
                binding.option1.visibility = View.INVISIBLE
                binding.option2.visibility = View.INVISIBLE
                binding.option3.visibility = View.INVISIBLE
                binding.option4.visibility = View.INVISIBLE
                // Cached here because chat, the note and the unit viewer read these fields later,
                // not the list.
                quiz_id = question.id
                quiz_note = question.note
                quiz_page = question.page_num
                quiz_unit = question.unit_num
                binding.questionText.text = question.text
                val options =
                    listOf(binding.option1, binding.option2, binding.option3, binding.option4)
                // A button is shown only when its text passes isOptionEmpty. A question whose
                // third option reads "ج-" shows three buttons.
                options.forEachIndexed { i, btn ->
                    if (i < question.options.size && !isOptionEmpty(question.options[i])) {
                        btn.text = question.options[i]
                        btn.visibility = View.VISIBLE
                    } else {
                        btn.visibility = View.GONE
                    }
                }
                binding.quizUnitNumTxt.text = "الوحدة: ${question.unit_num}"
                binding.quizPageNumTxt.text = "الصفحة: ${question.page_num}"
                // إضافة خطوط التقسيم الأفقية
                val formattedText = "${question.q_code}\n―\n${question.q_code_number}"

                binding.quizCodeTxt.text = formattedText
                // Sets the countdown length that resetTimer uses later in this method.
                timer1 = question.timer.toInt()

                // إعادة تعيين الألوان والحالة الافتراضية عند تحميل سؤال جديد
                resetOptionColors()

                // The counter is one-based: index 0 in a list of 10 reads "1/10".
                binding.questionCounter.text = "${index + 1}/${questions.size}"


                // تحقق إذا كان هناك إجابة محفوظة لهذا السؤال
                val savedAnswer = userAnswers[index]
                // A revisited question that was already answered shows the stored result in review
                // mode. Its options cannot be clicked and navigation stays free.
                if (savedAnswer != null) {
                    // إذا كان السؤال قد تم الإجابة عليه مسبقًا، عرض الإجابة المحفوظة
                    highlightSavedAnswer(savedAnswer, question.correctAnswerIndex)
                    setOptionsClickable(false)
                    binding.btnNext.setEnabled(true)
                    binding.btnPrevious.setEnabled(true)
                    binding.quizBtnChat.setEnabled(true)
                    binding.quizBtnShowText.setEnabled(true)
                    // Stopping the timer means a reviewed question cannot time out and push the
                    // quiz forward.
                    stopTimer()

                } else {
                    // إذا لم يكن هناك إجابة محفوظة، السماح بالإجابة
                    setOptionsClickable(true)
                    // setOptionsEnabled sets isEnabled while setOptionsClickable sets clickability
                    // and alpha. A fresh question needs both turned on.
                    setOptionsEnabled(true)
                    setButtonsEnabled(true, true)
                    setButtonsEnabled(true)
                    // Starts the full countdown of timer1 seconds for this question, discarding
                    // any pause state.
                    resetTimer()

                }

                // Animation and visibility logic
                if (isAdded) {
                    val fadeIn = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
                    fadeIn.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            // Runs after the fade-in and replaces the blanket enabling above with
                            // position-based limits. At index 0 of 5, Previous is disabled and
                            // Next enabled; on the last question, Next is disabled.
                            binding.btnNext.isEnabled = currentQuestionIndex < questions.size - 1
                            binding.btnPrevious.isEnabled = currentQuestionIndex > 0
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                    binding.questionText.startAnimation(fadeIn)
                    binding.questionText.visibility = View.VISIBLE
                }

                // Only options that were given text in this call are visible at this point, so
                // only those slide in.
                val buttonsToAnimate = listOf(
                    binding.option1,
                    binding.option2,
                    binding.option3,
                    binding.option4
                ).filter { it.visibility == View.VISIBLE }

                // Each button starts 150 ms after the one before (0, 150, 300, 450 ms), and
                // directions alternate between right and left. The delayed block rechecks
                // safeUiOperation because the fragment may have stopped by then.
                buttonsToAnimate.forEachIndexed { index, button ->
                    button.postDelayed({
                        safeUiOperation {
                            val animationRes =
                                if (index % 2 == 0) R.anim.slide_in_right else R.anim.slide_in_left
                            button.startAnimation(
                                AnimationUtils.loadAnimation(
                                    requireContext(),
                                    animationRes
                                )
                            )
                            button.visibility = View.VISIBLE
                        }
                    }, index * 150L)
                }


            }
        }
    }

    /**
     * Toggles only isEnabled. Clickability and dimming are separate, in setOptionsClickable.
     */
    private fun setOptionsEnabled(enabled: Boolean) {
        safeUiOperation {
            binding.option1.isEnabled = enabled
            binding.option2.isEnabled = enabled
            binding.option3.isEnabled = enabled
            binding.option4.isEnabled = enabled
        }
    }



    /**
     * Counts down from the given milliseconds with one-second ticks and shows whole seconds,
     * truncated, so 44999 ms shows 44. When the timer finishes it advances after one second
     * without recording an answer. A timed-out position keeps no entry in userAnswers and later
     * counts as wrong.
     */
    private fun startTimer(remainingTime: Long = remainingTimeMillis) {
        timer?.cancel()
        isTimerRunning = true
        timer = object : CountDownTimer(remainingTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTimeMillis = millisUntilFinished
                safeUiOperation { binding.timerText.text = (millisUntilFinished / 1000).toString() }
            }

            override fun onFinish() {
                isTimerRunning = false
                goToNextQuestionWithDelay()
            }
        }.start()
        // Cleared here so a later pauseTimer call can capture a new pause.
        isTimerPaused = false
    }

    /**
     * Clears any pause bookkeeping, then restarts from the full per-question time.
     */
    internal fun resetTimer() {
        pauseStartTime = 0
        timeWhenPaused = 0
        isTimerPaused = false
        remainingTimeMillis = timer1 * 1000L
        startTimer()
    }

    /**
     * Nulling the timer makes a later pauseTimer call do nothing, so a stopped question cannot be
     * turned into a paused one and resumed.
     */
    private fun stopTimer() {
        timer?.cancel()
        timer = null
        isTimerRunning = false
        isTimerPaused = false
    }

    /**
     * Acts only on a live timer that is not already paused, so a second pause does not overwrite
     * the original start time.
     */
    private fun pauseTimer() {
        if (timer != null && !isTimerPaused) {
            timeWhenPaused = remainingTimeMillis
            pauseStartTime = SystemClock.elapsedRealtime() // حفظ وقت الإيقاف
            timer?.cancel()
            isTimerPaused = true
            isTimerRunning = false
        }
    }

    /**
     * Subtracts the real time spent paused, so the countdown keeps draining while paused and only
     * the ticks stop. For example, 30000 ms left and a 12000 ms pause resume at 18000 ms. A pause
     * longer than the time left resumes at 0, which finishes and advances the quiz.
     */
    private fun resumeTimer() {
        if (isTimerPaused) {
            // حساب الوقت الذي مر أثناء الإيقاف
            val timeElapsedDuringPause = SystemClock.elapsedRealtime() - pauseStartTime
            val actualRemainingTime = max(0L, timeWhenPaused - timeElapsedDuringPause)

            startTimer(actualRemainingTime)
        }
    }

    /**
     * Handles a tap on option 1..4. It ignores hidden options, stops the timer, stores the choice
     * under currentQuestionIndex, updates the score, and hands off to the effect methods, which
     * advance the quiz.
     */
    private fun checkAnswer(selectedOptionIndex: Int) {
        safeUiOperation {
            val selectedOption = when (selectedOptionIndex) {
                1 -> binding.option1
                2 -> binding.option2
                3 -> binding.option3
                4 -> binding.option4
                else -> return@safeUiOperation
            }

            if (selectedOption.visibility != View.VISIBLE) return@safeUiOperation

            // تعطيل الأزرار أثناء المعالجة
            setButtonsEnabled(false)
            stopTimer()

            // Both values are 1-based. A stored correctAnswerIndex of 0 never equals a tap, so the
            // answer counts as wrong.
            val correctIndex = questions[currentQuestionIndex].correctAnswerIndex
            answeredCorrectly = (selectedOptionIndex == correctIndex)

            // حفظ الإجابة
            userAnswers[currentQuestionIndex] = selectedOptionIndex

            if (answeredCorrectly) {
                // The score is a running count that is reset only when a round restarts.
                // loadQuestion makes answered positions unclickable when revisited.
                correctAnswersCount++
                playSuccessSound()
                showCorrectAnswerEffect(selectedOptionIndex)
            } else {
                playErrorSound()
                showWrongAnswerEffect(selectedOptionIndex, correctIndex)
            }
        }
    }

    /**
     * Marks the chosen option green and plays a scale-up followed by a scale-down on it. It then
     * shows the success GIF for 1.5 s, and when that ends, moves to the next question or the
     * completion dialog. Options are re-enabled 500 ms after that.
     */
    private fun showCorrectAnswerEffect(optionIndex: Int) {
        safeUiOperation {
            // تعطيل الأزرار طوال فترة الأنيميشن
            setOptionsEnabled(false)
            setButtonsEnabled(false, true)
            val optionButton = when (optionIndex) {
                1 -> binding.option1
                2 -> binding.option2
                3 -> binding.option3
                4 -> binding.option4
                else -> return@safeUiOperation
            }

            val scaleUpAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_up)
            val scaleDownAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_down)

            scaleUpAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    optionButton.startAnimation(scaleDownAnim)
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })

            scaleDownAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
            })

            optionButton.startAnimation(scaleUpAnim)
            optionButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green))

            // The correct-answer GIF is stretched to fill the view, while the wrong-answer GIF is
            // centred at its own size.
            binding.quizGif.scaleType = ImageView.ScaleType.FIT_XY

            // إظهار الـ GIF المؤقت
            showTemporaryGifInImageView(
                imageView = binding.quizGif,
                gifResourceId = R.drawable.correct_answer,
                durationMs = 1500L
            ) {
                // On the last question there is nothing to advance to, so the result dialog opens
                // instead.
                if (currentQuestionIndex < questions.size - 1) {
                    goToNextQuestion()
                } else {
                    showQuizCompletionDialog()
                }
                // إعادة تمكين الأزرار بعد انتهاء كل شيء
                Handler().postDelayed({
                    setOptionsEnabled(true)
                }, 500)
            }
        }
    }

    /**
     * Marks the wrong choice red with a shake-style animation and also marks the correct option
     * green. It then shows the error GIF for 1.5 s before advancing or finishing, in the same way
     * as the correct-answer path.
     */
    private fun showWrongAnswerEffect(wrongOptionIndex: Int, correctOptionIndex: Int) {
        safeUiOperation {
            // تعطيل الأزرار طوال فترة الأنيميشن
            setOptionsEnabled(false)
            setButtonsEnabled(false, true)
            val wrongOptionButton = when (wrongOptionIndex) {
                1 -> binding.option1
                2 -> binding.option2
                3 -> binding.option3
                4 -> binding.option4
                else -> return@safeUiOperation
            }

            wrongOptionButton.setBackgroundColor(ContextCompat.getColor(requireContext(),
                R.color.app_dark_red))

            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.wrong_answer_anim)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
            })
            wrongOptionButton.startAnimation(animation)

            // Does nothing when the stored correct number is outside 1..4 or its button is hidden,
            // so nothing turns green in that case.
            highlightCorrectAnswer(correctOptionIndex)

            binding.quizGif.scaleType = ImageView.ScaleType.CENTER

            // إظهار الـ GIF المؤقت
            showTemporaryGifInImageView(
                imageView = binding.quizGif,
                gifResourceId = R.drawable.wrong_answer,
                durationMs = 1500L
            ) {
                if (currentQuestionIndex < questions.size - 1) {
                    goToNextQuestion()
                } else {
                    showQuizCompletionDialog()
                }
                // إعادة تمكين الأزرار بعد انتهاء كل شيء
                Handler().postDelayed({
                    setOptionsEnabled(true)
                }, 500)
            }
        }
    }

    /**
     * Turns one visible option green. Numbers outside 1..4 and hidden buttons are ignored.
     */
    internal fun highlightCorrectAnswer(optionIndex: Int) {
        safeUiOperation {
            val correctOptionButton = when (optionIndex) {
                1 -> binding.option1
                2 -> binding.option2
                3 -> binding.option3
                4 -> binding.option4
                else -> return@safeUiOperation
            }

            if (correctOptionButton.visibility != View.VISIBLE) return@safeUiOperation

            correctOptionButton.setBackgroundColor(ContextCompat.getColor(requireContext(),
                R.color.green))
        }
    }

    /**
     * The previous player is released before a new one is created, so at most one MediaPlayer is
     * held. MediaPlayer.create can return null, hence the safe call on start.
     */
    private fun playSuccessSound() {
        safeUiOperation {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(requireContext(), R.raw.success_sound)
            mediaPlayer?.start()
        }
    }

    private fun playErrorSound() {
        safeUiOperation {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(requireContext(), R.raw.error_sound)
            mediaPlayer?.start()
        }
    }

    /**
     * Used when the countdown ends. The one-second delay lets the final second show before the
     * fade-out.
     */
    internal fun goToNextQuestionWithDelay() {
        binding.root.postDelayed({
            safeUiOperation { goToNextQuestion() }
        }, 1000) // تأخير ثانية واحدة
    }

    /**
     * Fades out the question and visible options, and only when the animation ends increments the
     * index and loads the next position. On the last question it opens the result dialog, stops
     * the timer and re-enables navigation instead.
     */
    private fun goToNextQuestion() {
        safeUiOperation {
            setButtonsEnabled(false)
            if (currentQuestionIndex < questions.size - 1) {
                // إخفاء مع أنيميشن
                val fadeOut = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out)
                fadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        currentQuestionIndex++
                        loadQuestion(currentQuestionIndex)
                    }
                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                binding.questionText.startAnimation(fadeOut)
                listOf(binding.option1, binding.option2, binding.option3, binding.option4)
                    .filter { it.visibility == View.VISIBLE }
                    .forEach { it.startAnimation(fadeOut) }
            } else {
                showQuizCompletionDialog()
                stopTimer()
                setButtonsEnabled(true)
            }
        }
    }

    /**
     * Mirror of goToNextQuestion. At index 0 it only re-enables the buttons it disabled.
     */
    private fun goToPreviousQuestion() {
        safeUiOperation {
            setButtonsEnabled(false)
            if (currentQuestionIndex > 0) {
                // إخفاء مع أنيميشن
                val fadeOut = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out)
                fadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        currentQuestionIndex--
                        loadQuestion(currentQuestionIndex)
                    }
                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                binding.questionText.startAnimation(fadeOut)
                listOf(binding.option1, binding.option2, binding.option3, binding.option4)
                    .filter { it.visibility == View.VISIBLE }
                    .forEach { it.startAnimation(fadeOut) }
            } else {
                setButtonsEnabled(true)
            }
        }
    }

    /**
     * Builds the result dialog. Passing needs a score of at least half the questions, using
     * integer division: with 7 questions the minimum is 3, so a score of 3 passes. With 0
     * questions the minimum is 0, which passes. Any earlier result dialog is dismissed first.
     */
    private fun showQuizCompletionDialog() {
        safeUiOperation {
            // إغلاق الـ Dialog السابق إذا كان مفتوحاً
            currentDialog?.dismiss()

            val totalQuestions = questions.size
            val score = correctAnswersCount
            val isPassed = score >= totalQuestions / 2

            // تحديد الأسئلة التي أخطأ فيها الطالب
            val wrongAnswers = questions.indices.filter { index ->
                userAnswers[index] != questions[index].correctAnswerIndex
            }

            val dialog = Dialog(requireContext())
            dialog.setContentView(R.layout.dialog_quiz_result)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dialog cannot be cancelled, so the user must leave through one of its buttons.
            dialog.setCancelable(false)

            dialog.findViewById<TextView>(R.id.tvScore).text = "$score/$totalQuestions"
            val messageText = if (isPassed)
                "مبروك! لقد نجحت في الاختبار\nالإجابات الصحيحة: $score/$totalQuestions"
            else
                "للأسف لم تحقق النجاح\nالإجابات الصحيحة: $score/$totalQuestions\nالحد الأدنى للنجاح: ${totalQuestions / 2}"

            dialog.findViewById<TextView>(R.id.tvMessage).text = messageText

            val textColor = if (isPassed) R.color.green else R.color.app_dark_red
            dialog.findViewById<TextView>(R.id.tvScore).setTextColor(ContextCompat.getColor(requireContext(), textColor))

            // إظهار رسالة الأسئلة الخاطئة وزر إعادة المحاولة إذا وجدت أخطاء
            if (wrongAnswers.isNotEmpty()) {
                dialog.findViewById<TextView>(R.id.tvWrongQuestionsMessage).apply {
                    text = "لديك ${wrongAnswers.size} سؤال خاطئ"
                    visibility = View.VISIBLE
                }
                dialog.findViewById<Button>(R.id.btnRetryWrong).apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // Passes positions within questions. restartQuizWithWrongAnswers selects
                        // by position in questions.
                        restartQuizWithWrongAnswers(wrongAnswers)
                        dialog.dismiss()
                    }
                }
            }

            // Restores the full list in its stored order and clears score and answers, then starts
            // again from the first position.
            dialog.findViewById<Button>(R.id.btnRetryAll).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    userAnswers.clear()
                    correctAnswersCount = 0
                    questions.clear()
                    questions.addAll(originalQuestions)
                    currentQuestionIndex = 0
                    loadQuestion(currentQuestionIndex)
                    resetTimer() // إعادة ضبط التايمر
                    dialog.dismiss()
                }
            }
            // Advances the selection with nextGroup and starts a new query. Until the new data
            // arrives, loadQuestion shows the restored previous set. When the observer fires, it
            // replaces questions and loads currentQuestionIndex again.
            dialog.findViewById<Button>(R.id.btn_next_quiz).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    userAnswers.clear()
                    correctAnswersCount = 0
                    questions.clear()
                    questions.addAll(originalQuestions)
                    currentQuestionIndex = 0
                    nextGroup()
                    get_question_from_db(type1) // تحميل البيانات من جديد
                    loadQuestion(currentQuestionIndex)
                    resetTimer() // إعادة ضبط التايمر
                    dialog.dismiss()

                }
            }

            // The checks avoid touching navigation or posting the close event once the fragment is
            // detached or the activity is finishing.
            dialog.findViewById<Button>(R.id.btnClose).setOnClickListener {
                dialog.dismiss()
                if (isAdded && !requireActivity().isFinishing) {
                    if (from_viwer) {
                        EventBus.getDefault().post(close_quiz_frame())
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }

            // حفظ الـ Dialog الجديد
            dialog.setOnDismissListener {
                // Clearing the reference on dismiss stops onDestroyView and the next result dialog
                // from dismissing a dialog that is already gone.
                currentDialog = null
            }

            currentDialog = dialog
            // The dialog is shown before its root is found for the entry animation. The safe call
            // covers a layout without that view.
            dialog.show()

            // أنيميشن دخول مربع الحوار
            val container = dialog.findViewById<LinearLayout>(R.id.quiz_dialog_root)
            val slideInAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom)
            container?.startAnimation(slideInAnim)

            // تأثير النجاح/الفشل
            if (isPassed) {
                playSuccessSound()
                dialog.findViewById<ImageView>(R.id.ivConfetti)?.apply {
                    visibility = View.VISIBLE
                    Glide.with(this@QuizFragment)
                        .asGif()
                        .load(R.drawable.correct_answer)
                        .into(this)
                }
            } else {
                playErrorSound()
                dialog.findViewById<ImageView>(R.id.ivConfetti)?.apply {
                    visibility = View.VISIBLE
                    Glide.with(this@QuizFragment)
                        .asGif()
                        .load(R.drawable.wrong_answer)
                        .into(this)
                }
            }
        }
    }

    /**
     * Keeps only the listed positions of the current list. For example, wrong positions [1, 4] in
     * a list of 5 leave two questions. The filter runs inside the fade's end callback, so it still
     * reads the list the positions came from. Answers, score and index are then reset and the
     * first kept question loads with a fresh timer.
     */
    private fun restartQuizWithWrongAnswers(wrongAnswersIndices: List<Int>) {
        safeUiOperation {
            val fadeOut = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out)
            binding.root.startAnimation(fadeOut)
            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    val wrongQuestions = questions.filterIndexed { index, _ ->
                        index in wrongAnswersIndices
                    }
                    questions.clear()
                    questions.addAll(wrongQuestions)
                    userAnswers.clear()
                    correctAnswersCount = 0
                    currentQuestionIndex = 0
                    loadQuestion(currentQuestionIndex)
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }

    /**
     * Pauses the timer and shows a chat about the current question in a child fragment. Whether
     * the question was answered is captured when the chat opens, and the close button uses that
     * snapshot to decide whether to resume the timer and re-enable options. Each opening replaces
     * the container with a new ChatFragment.
     */
    private fun open_chat() {
        safeUiOperation {
            // التحقق إذا كان هناك إجابة للسؤال الحالي
            val isAnswered = userAnswers[currentQuestionIndex] != null

            pauseTimer()
            binding.viewLayQuizChat.visibility = View.VISIBLE
            setOptionsEnabled(false)

            binding.quizChatCloseBtn.setOnClickListener {
                binding.viewLayQuizChat.visibility = View.GONE
                // استئناف التايمر والأزرار فقط إذا لم يكن قد أجاب
                if (!isAnswered) {
                    resumeTimer()
                    setOptionsEnabled(true)
                } else {
                    // إذا أجاب، الأزرار تبقى معطلة
                    setOptionsEnabled(false)
                }
            }

            val chatFragment = ChatFragment().apply {
                arguments = Bundle().apply {
                    putString("type1", "quiz")
                    putString("unit_num", quiz_id.toString())
                    putInt("user_id",user_id)
                }
            }

            // replace swaps out any earlier chat child, so repeated openings do not stack chat
            // fragments.
            childFragmentManager.beginTransaction()
                .replace(R.id.quiz_chat_container, chatFragment)
                .commit()
        }
    }

    /**
     * The note panel appears, and pauses the timer, only when the question has a non-blank note.
     * The confirmation dialog about the answer page opens in every case, with quiz_page in its
     * message.
     */
    private fun open_note() {
        safeUiOperation {
            if (quiz_note.isNotBlank()) {
                binding.quizNoteTxt.text = quiz_note
                binding.layQuizNote.visibility = View.VISIBLE
                pauseTimer()
            }
            showConfirmationDialog(
                title = "الراسخون في القانون",
                message = "الجواب في الصفحة $quiz_page هل تريد عرض الوحدة الدراسية ؟"
            )
        }
    }

    /**
     * Every way out of the dialog re-enables the options. On an answered question they still
     * cannot be tapped, because setOptionsClickable(false) is applied separately from isEnabled.
     */
    private fun showConfirmationDialog(title: String, message: String) {
        safeUiOperation {
            AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("موافق") { dialog, _ ->
                    setOptionsEnabled(true)
                    open_unit_viewer()
                    dialog.dismiss()
                }
                .setNegativeButton("إلغاء") { dialog, _ ->
                    setOptionsEnabled(true)
                    dialog.dismiss()
                }
                .setOnCancelListener {
                    setOptionsEnabled(true)
                }
                .create()
                .show()
        }
    }

    /**
     * Returns an Arabic ordinal word for a number. Values 1..20, the round tens up to 90, and 100
     * have fixed words. Other values from 21 to 99 join the word for the units digit, "و" and the
     * word for the tens, so 23 becomes the word for 3, then "و", then the word for 20. Values such
     * as 0, negatives or above 100 return plain digits.
     */
    private fun replace_unit_txt(num: Int): String {
        return when (num) {
            1 -> "الأولى"
            2 -> "الثانية"
            3 -> "الثالثة"
            4 -> "الرابعة"
            5 -> "الخامسة"
            6 -> "السادسة"
            7 -> "السابعة"
            8 -> "الثامنة"
            9 -> "التاسعة"
            10 -> "العاشرة"
            11 -> "الحادية عشرة"
            12 -> "الثانية عشرة"
            13 -> "الثالثة عشرة"
            14 -> "الرابعة عشرة"
            15 -> "الخامسة عشرة"
            16 -> "السادسة عشرة"
            17 -> "السابعة عشرة"
            18 -> "الثامنة عشرة"
            19 -> "التاسعة عشرة"
            20 -> "العشرين"
            30 -> "الثلاثين"
            40 -> "الأربعين"
            50 -> "الخمسين"
            60 -> "الستين"
            70 -> "السبعين"
            80 -> "الثمانين"
            90 -> "التسعين"
            100 -> "المائة"
            else -> {
                if (num in 21..99) {
                    val tens = num / 10 * 10
                    val units = num % 10
                    when {
                        units == 0 -> replace_unit_txt(tens)
                        else -> "${replace_unit_txt(units)} و${replace_unit_txt(tens)}"
                    }
                } else num.toString()
            }
        }
    }

    /**
     * Back closes layers in order: first the chat panel, then the note panel, and only then asks
     * whether to leave. Options are re-enabled after the chat only if the current position has no
     * stored answer, checked when back is pressed.
     */
    private fun setupBackPressedCallback() {
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    binding.viewLayQuizChat.visibility == View.VISIBLE -> {
                        binding.viewLayQuizChat.visibility = View.GONE
                        resumeTimer()
                        if (userAnswers[currentQuestionIndex] == null) {
                            setOptionsEnabled(true)
                        }
                    }
                    binding.layQuizNote.visibility == View.VISIBLE -> {
                        binding.layQuizNote.visibility = View.GONE
                        resumeTimer()
                    }
                    else -> showExitConfirmationDialog()
                }
            }
        }
        // Tied to viewLifecycleOwner, so the dispatcher drops the callback with the view.
        // onDestroyView also removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback!!
        )
    }

    /**
     * The dialog cannot be cancelled, so only "yes" or "stay" closes it. Leaving restores screen
     * capture before tearing the fragment down.
     */
    private fun showExitConfirmationDialog() {
        safeUiOperation {
            AlertDialog.Builder(requireContext())
                .setTitle("تأكيد الخروج")
                .setMessage("هل أنت متأكد أنك تريد الخروج من الاختبار؟ سيتم فقدان تقدمك الحالي.")
                .setPositiveButton("نعم، الخروج") { dialog, _ ->
                    dialog.dismiss()
                    enableScreenCapture()
                    closeFragmentCompletely()
                }
                .setNegativeButton("البقاء") { dialog, _ -> dialog.dismiss() }
                .setOnCancelListener { }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Uses three close routes: a direct call on a MaterialAshtrakFragment parent, a
     * close_quiz_frame event, and removal from the parent's child manager when there is a parent
     * fragment.
     */
    private fun closeFragmentCompletely() {
        enableScreenCapture()
        (parentFragment as? MaterialAshtrakFragment)?.close_quiz_fragment()
        EventBus.getDefault().post(close_quiz_frame())

        if (isAdded && parentFragment != null) {
            parentFragment?.childFragmentManager?.beginTransaction()
                ?.remove(this)
                ?.commit()
        }
    }

    /**
     * Used for review mode. It stops taps and dims the buttons to 70% opacity, and both are
     * restored together when enabled is true.
     */
    private fun setOptionsClickable(enabled: Boolean) {
        safeUiOperation {
            binding.apply {
                option1.isClickable = enabled
                option2.isClickable = enabled
                option3.isClickable = enabled
                option4.isClickable = enabled

                // تغيير شفافية الأزرار عند تعطيلها
                val alpha = if (enabled) 1.0f else 0.7f
                option1.alpha = alpha
                option2.alpha = alpha
                option3.alpha = alpha
                option4.alpha = alpha
            }
        }
    }

    /**
     * Colours visible options for a reviewed question. The correct one is green; the chosen one is
     * red if it was wrong; the rest are light blue. The chosen option gets a selected icon. When
     * the choice was wrong, the correct option also gets a correct icon. With saved 2 and correct
     * 3, button 2 is red with the selected icon and button 3 is green with the correct icon.
     */
    private fun highlightSavedAnswer(savedAnswer: Int, correctAnswer: Int) {
        safeUiOperation {
            setOptionsClickable(false)
            setButtonsEnabled(true, true)
            val options = listOf(
                binding.option1,
                binding.option2,
                binding.option3,
                binding.option4
            )

            options.forEachIndexed { index, button ->
                if (button.visibility == View.VISIBLE) {
                    val answerNumber = index + 1
                    when {
                        answerNumber == correctAnswer -> {
                            button.setBackgroundColor(ContextCompat.getColor(requireContext(),
                                R.color.green))
                            button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        }
                        answerNumber == savedAnswer && savedAnswer != correctAnswer -> {
                            button.setBackgroundColor(ContextCompat.getColor(requireContext(),
                                R.color.app_dark_red))
                            button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        }
                        else -> {
                            button.setBackgroundColor(ContextCompat.getColor(requireContext(),
                                R.color.app_dark_blue_light))
                            button.setTextColor(ContextCompat.getColor(requireContext(),
                                R.color.app_dark_blue))
                        }
                    }
                    // When the choice was right, the later check is false, so the green correct
                    // option keeps the selected icon.
                    if (answerNumber == savedAnswer) {
                        button.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_selected, 0
                        )
                    }
                    if (answerNumber == correctAnswer && savedAnswer != correctAnswer) {
                        button.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_correct, 0
                        )
                    }
                }
            }
        }
    }

    /**
     * Restores the default colours and opacity and clears icons on visible options, undoing
     * highlightSavedAnswer or the answer effects. Chat and note are re-enabled at full opacity.
     */
    private fun resetOptionColors() {
        safeUiOperation {
            val defaultColor = ContextCompat.getColor(requireContext(), R.color.app_dark_blue)
            val defaultTextColor = ContextCompat.getColor(requireContext(), R.color.white)

            listOf(
                binding.option1,
                binding.option2,
                binding.option3,
                binding.option4
            ).forEach { button ->
                if (button.visibility == View.VISIBLE) {
                    button.setBackgroundColor(defaultColor)
                    button.setTextColor(defaultTextColor)
                    button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    button.alpha = 1.0f
                }
            }

            // إعادة تمكين الأزرار الأخرى
            binding.quizBtnChat.isEnabled = true
            binding.quizBtnShowText.isEnabled = true
            binding.quizBtnChat.alpha = 1.0f
            binding.quizBtnShowText.alpha = 1.0f
        }
    }

    /**
     * Plays a GIF in the view for durationMs, then restores its earlier visibility and calls
     * onComplete. The coroutine runs in viewLifecycleOwner's scope, so destroying the view cancels
     * it. The attachment check after the delay means onComplete is skipped if the fragment is
     * gone. A Glide IllegalStateException aborts the method, so onComplete never runs.
     */
    private fun showTemporaryGifInImageView(
        imageView: ImageView,
        gifResourceId: Int,
        durationMs: Long = 2000,
        onComplete: (() -> Unit)? = null
    ) {
        // التأكد من أن الـ Fragment ما زال مرتبطًا
        if (!isAdded || _binding == null) return

        // حفظ الحالة الأصلية للـ ImageView
        val originalVisibility = imageView.visibility

        try {
            Glide.with(requireContext())
                .asGif()
                .load(gifResourceId)
                .into(imageView)
        } catch (e: IllegalStateException) {
            return // إلغاء العملية إذا فشل تحميل Glide
        }

        // إظهار الـ ImageView
        imageView.visibility = View.VISIBLE

        // استخدام Coroutines لتحديث واجهة المستخدم بعد المدة المحددة
        viewLifecycleOwner.lifecycleScope.launch {
            delay(durationMs)
            if (isAdded && _binding != null) {
                imageView.visibility = originalVisibility
                onComplete?.invoke()
            }
        }
    }

    /**
     * Next and Previous follow enabled. Chat and note follow the second argument, which defaults
     * to the first, so a single false disables and dims all four.
     */
    private fun setButtonsEnabled(enabled: Boolean, enableChatAndNote: Boolean = enabled) {
        safeUiOperation {
            binding.btnPrevious.isEnabled = enabled
            binding.btnNext.isEnabled = enabled

            // تحديث الأزرار الإضافية
            binding.quizBtnChat.isEnabled = enableChatAndNote
            binding.quizBtnShowText.isEnabled = enableChatAndNote

            // تغيير الشفافية عند التعطيل
            val alpha = if (enableChatAndNote) 1.0f else 0.7f
            binding.quizBtnChat.alpha = alpha
            binding.quizBtnShowText.alpha = alpha
        }
    }

    /**
     * Opens the unit of the current question in the Viewer activity when mokarar1 is true;
     * otherwise it shows a subscription notice. The unit is looked up by materialId and quiz_unit,
     * which loadQuestion copied from the question.
     */
    private fun open_unit_viewer() {
        if (mokarar1) {
            lifecycleScope.launch {
                // quiz_unit holds text produced from the row's unit number, and toInt parses it
                // back for the query.
                val unitLiveData = materialRepository.getunitBYquiz(materialId, quiz_unit.toInt())

                unitLiveData.observe(viewLifecycleOwner) { unit ->
                    unit?.let {
                        // The unit name is sent under both "material_name" and "unit_name", along
                        // with the viewer's other settings from the unit row and this fragment.
                        val intent = Intent(context, Viewer::class.java).apply {
                            putExtra("year1", year1)
                            putExtra("materialId", materialId)
                            putExtra("material_name", it.unit_name)
                            putExtra("unit_name", it.unit_name)
                            putExtra("unit_num", it.unit_num)
                            putExtra("voice", voice1)
                            putExtra("free", it.free)
                            putExtra("url", it.url1)
                            putExtra("eng", it.english)
                        }
                        context?.startActivity(intent)
                    }
                }
            }
        } else {
            safeUiOperation {
                AlertDialog.Builder(requireContext())
                    .setTitle("الراسخون في القانون")
                    .setMessage("الرجاء الإشتراك بالمقررات ليتم عرض الإجابة.")
                    .setPositiveButton("موافق") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * Runs the block only when the fragment is added, not detached, has a view and is between
     * onStart and onStop. Otherwise the work is dropped, not queued; for example, a countdown tick
     * while stopped leaves the timer text as it was.
     */
    internal fun safeUiOperation(block: () -> Unit) {
        if (isAdded && !isDetached && _binding != null && isFragmentVisible) {
            block()
        }
    }

    /**
     * Called from onStop. Sound is paused only if it is playing, and isSoundPaused records that so
     * onStart can restart it.
     */
    private fun pauseAllOperations() {
        pauseTimer()
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
            isSoundPaused = true
        }
    }

    /**
     * Called from onStart after isFragmentVisible is set to true. Both parts act only if onStop
     * actually paused them.
     */
    private fun resumeAllOperations() {
        // استئناف المؤقت
        if (isTimerPaused) {
            resumeTimer()
        }

        // استئناف الصوت
        if (isSoundPaused) {
            isSoundPaused = false
            mediaPlayer?.start()
        }
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE is set on each resume and cleared on exit or destroy, so capture is blocked
        // only while the quiz is showing.
        disableScreenCapture() // تعطيل عند العودة
    }
    /**
     * Tears down in this order: stops the timer, releases the player, cancels view coroutines, and
     * drops the binding and visibility. It then removes the back callback and dismisses the
     * dialog. Last, it notifies the parent and restores screen capture.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timer = null
        mediaPlayer?.release()
        mediaPlayer = null
        viewLifecycleOwner.lifecycleScope.cancel()
        _binding = null
        isFragmentVisible = false
        backPressedCallback?.remove()
        backPressedCallback = null
        currentDialog?.dismiss()
        currentDialog = null
        Handler(Looper.getMainLooper()).removeCallbacksAndMessages(null)
        notifyParentFragment()
        enableScreenCapture()
    }

    /**
     * The same parent notification and event as closeFragmentCompletely, without removing the
     * fragment, since the view is already being destroyed.
     */
    private fun notifyParentFragment() {
        enableScreenCapture()
        (parentFragment as? MaterialAshtrakFragment)?.close_quiz_fragment()
        EventBus.getDefault().post(close_quiz_frame())
    }

    /**
     * An option counts as empty when, after trimming, it is blank, equals one of the
     * letter-with-dash markers, or has at most two characters. "  ب- " trims to a listed marker
     * and is hidden; a three-character answer is shown.
     */
    private fun isOptionEmpty(optionText: String): Boolean {
        val emptyOptionPatterns = listOf(
            "أ-", "ب-", "ج-", "د-",
            "ا-", "ب-", "ج-", "د-"
        )

        // تنظيف النص من المسافات الزائدة
        val cleanText = optionText.trim()

        // التحقق إذا كان النص فارغاً أو يحتوي فقط على علامات
        return cleanText.isBlank() || emptyOptionPatterns.any { it == cleanText } || cleanText.length <= 2
    }

    /**
     * Navigation, chat and note are enabled either way. Whether the options are enabled depends on
     * whether the current position already has a stored answer.
     */
    internal fun restoreButtonsState() {
        safeUiOperation {
            val isAnswered = userAnswers[currentQuestionIndex] != null
            if (isAnswered) {
                setOptionsEnabled(false)
                setButtonsEnabled(true, true)
            } else {
                setOptionsEnabled(true)
                setButtonsEnabled(true, true)
            }
        }
    }
    /**
     * Clears FLAG_SECURE on the host activity's window. With no activity it does nothing.
     */
    private fun enableScreenCapture() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
    private fun disableScreenCapture() {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

}
