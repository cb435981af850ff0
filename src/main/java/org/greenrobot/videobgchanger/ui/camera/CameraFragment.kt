/*
 * Records a clip from the front or back camera into the workspace input video file, with a slider
 * choosing the length as progress + 1 seconds. onViewCreated asks for camera and audio permission
 * and passes bindCamera as the callback. bindCamera binds a preview and a Recorder-backed
 * VideoCapture to this fragment's lifecycle for cameras[cameraIndex]. The record button then
 * toggles through startRecording and stopRecording. A Start event begins a CountDownTimer that
 * stops recording when it runs out, and a successful Finalize marks the video selected in the
 * activity-shared view model and navigates home. RecordingState, passed to updateUi, decides which
 * controls are enabled or shown.
 */
package org.greenrobot.videobgchanger.ui.camera

import android.Manifest
import android.animation.ArgbEvaluator
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.R
import app.nav.VideoBgViewModel
import databinding.CameraFragmentBinding
import app.media.VideoWorkspace
import ads2.AdUtils
import util.CameraSupport
import ads2.ThreadUtil

class CameraFragment : Fragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
   * exists.
   */
  private var _binding: CameraFragmentBinding? = null
  /**
   * Throws if read outside the view's lifetime, so asynchronous callbacks check _binding or
   * AdUtils.isFragmentGone first.
   */
  private val binding
    get() = _binding!!

  /**
   * Scoped to the activity, so the selection state set after recording is shared with the other
   * fragments of that activity.
   */
  private val viewModel by activityViewModels<VideoBgViewModel>()

  /**
   * Replaced on every bindCamera; while it is still null, startRecording does nothing.
   */
  private var videoCapture: VideoCapture<Recorder>? = null

  /**
   * Filled once in onCreate, front before back, with only the lenses CameraSupport reports.
   */
  private val cameras = mutableListOf<CameraSelector>()
  /**
   * Advanced modulo cameras.size by switchCamera.
   */
  private var cameraIndex = 0

  /**
   * Non-null while a recording is active; startRecording uses this to decide between starting and
   * stopping.
   */
  private var recording: Recording? = null

  private var countDownTimer: CountDownTimer? = null

  /**
   * The seek bar is zero-based, so progress 7 shows 8 seconds and a processing estimate of 8 / 3 =
   * 2 to 3 minutes (integer division).
   */
  private fun updateDurationLabels() {
    val context = context ?: return
    val duration = binding.seekBarDuration.progress + 1

    with(binding.durationLabel) {
      text = context.getString(R.string.mn_vbc_camera_duration, duration)
    }

    val processingsTimeMin = duration / 3

    with(binding.processingTimeLabel) {
      text = context.getString(
          R.string.mn_vbc_camera_processing_time,
          processingsTimeMin,
          processingsTimeMin + 1
      )
    }
  }

  /**
   * Tints the slider between the start and end colors by duration / (slider max + 1).
   */
  private fun applySliderTint(duration: Int) {
    val context = context ?: return
    // NEXT better to call this just once (for duration in onViewCreated too), with updateDurationLabels
    updateDurationLabels()

    // The + 1 matches the one-based duration, so a duration equal to the resource value + 1 gives
    // ratio 1 and exactly the end color.
    val max = context.resources.getInteger(R.integer.mn_vbc_camera_duration_slider_max) + 1

    val progressColorStart = ResourcesCompat.getColor(
        resources,
        R.color.mn_vbc_camera_duration_slider_start,
        null
    )
    val progressColorEnd = ResourcesCompat.getColor(
        resources,
        R.color.mn_vbc_camera_duration_slider_end,
        null
    )

    val ratio = duration.toFloat() / max
    // ArgbEvaluator blends each color channel; it returns Any, hence the cast.
    val tintColor = ArgbEvaluator().evaluate(ratio, progressColorStart, progressColorEnd) as Int

    binding.seekBarDuration.progressDrawable.setTint(tintColor)
  }

  /**
   * Returns early if the fragment is gone, since it is also called from camera and recorder
   * callbacks. Record stays enabled while RECORDING so the same button can stop. Switching is only
   * allowed when idle and bound, and the duration controls hide once recording is being prepared.
   */
  private fun updateUi(state: RecordingState) {
    if (AdUtils.isFragmentGone(this)) {
      return
    }

    binding.btnRecord.isEnabled =
      state == RecordingState.INITIALIZED || state == RecordingState.RECORDING
    binding.btnSwitchCamera.isEnabled = state == RecordingState.INITIALIZED
    binding.timerText.isVisible = state == RecordingState.RECORDING
    binding.cameraDurationControls.isVisible = state == RecordingState.INITIALIZING
        || state == RecordingState.INITIALIZED

    updateDurationLabels()
    binding.btnRecord.setImageResource(
        if (state == RecordingState.PREPARING_RECORD
            || state == RecordingState.RECORDING) {
          R.drawable.mn_vbc_btn_rec_active
        } else {
          R.drawable.mn_vbc_btn_rec_passive
        }
    )
  }

  /**
   * Front is added first, so index 0 starts on the front camera whenever one exists.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (CameraSupport.hasFrontCamera(requireContext())) {
      cameras.add(CameraSelector.DEFAULT_FRONT_CAMERA)
    }
    if (CameraSupport.hasBackCamera(requireContext())) {
      cameras.add(CameraSelector.DEFAULT_BACK_CAMERA)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    _binding = CameraFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
    // Stops ticks and onFinish from running after the view is gone.
    countDownTimer?.cancel()
    countDownTimer = null
  }

  /**
   * Starts in INITIALIZING, so record and switch stay disabled until bindCamera succeeds.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Binding waits for both permissions; startRecording checks audio again and records without
    // sound if it was refused.
    ThreadUtil.requestPermissions(
        listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
        R.string.mn_vbc_give_camera_permission,
        { bindCamera() }
    )

    binding.btnBack.setOnClickListener {
      findNavController().navigateUp()
    }

    binding.btnRecord.setOnClickListener {
      startRecording()
    }

    binding.btnSwitchCamera.setOnClickListener {
      switchCamera()
    }

    binding.seekBarDuration.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // progress + 1 keeps the tint consistent with the seconds used by startCountdown.
        applySliderTint(progress + 1)
      }

      override fun onStartTrackingTouch(seekBar: SeekBar?) {
      }

      override fun onStopTrackingTouch(seekBar: SeekBar?) {
      }
    })

    // initialize
    updateUi(RecordingState.INITIALIZING)
  }

  /**
   * The provider future completes asynchronously; its listener runs on the main executor.
   */
  private fun bindCamera() {
    val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
    cameraProviderFuture.addListener({
      // The view may have been destroyed before the provider is ready.
      if (_binding == null) return@addListener
      // get() does not block here because the listener runs only after the future completes.
      val cameraProvider = cameraProviderFuture.get()

      val preview = Preview.Builder().build()
      preview.setSurfaceProvider(binding.previewView.getSurfaceProvider())

      // Takes the highest quality the camera supports; if none matches, the fallback picks the
      // nearest quality above SD, otherwise below it.
      val qualitySelector = QualitySelector.from(
          Quality.HIGHEST,
          FallbackStrategy.higherQualityOrLowerThan(Quality.SD)
      )
      val recorder = Recorder.Builder()
          .setQualitySelector(qualitySelector)
          .build()

      videoCapture = VideoCapture.withOutput(recorder)

      try {
        // Clears the previous camera's use cases so rebinding after switchCamera does not
        // conflict.
        cameraProvider.unbindAll()
        // The viewport from previewView makes the recording cropped the same as the visible
        // preview.
        val useCaseGroup = UseCaseGroup.Builder()
            .addUseCase(preview)
            .addUseCase(videoCapture!!)
            .setViewPort(binding.previewView.viewPort!!)
            .build()

        cameraProvider.bindToLifecycle(
            /* lifecycleOwner= */ this,
            cameras[cameraIndex],
            useCaseGroup
        )

        // Reached only on success; after a failure the state stays INITIALIZING with record
        // disabled and the exception only logged.
        updateUi(RecordingState.INITIALIZED)
      } catch (exc: Exception) {
        Log.e("QW_VideoBgChanger", "Use case binding failed", exc)
      }
    }, ContextCompat.getMainExecutor(requireContext()))
  }

  private fun startRecording() {
    val videoCapture = videoCapture ?: return
    val context = context ?: return

    // if recording, stop it
    if (recording != null) {
      stopRecording()
      return
    }

    // Record is disabled until the recorder reports Start.
    updateUi(RecordingState.PREPARING_RECORD)

    // create FileOutputOptions for our recorder
    val file = VideoWorkspace.INSTANCE.inputVideoFile(context)
    val outputOptions = FileOutputOptions.Builder(file).build()

    // prepare the recording into the output file
    val pendingRecording = videoCapture.output
        .prepareRecording(context, outputOptions)

    // Audio is added only if the permission was granted; otherwise the file has video only.
    if (PermissionChecker.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PermissionChecker.PERMISSION_GRANTED
    ) {
      pendingRecording.withAudioEnabled()
    }

    recording = pendingRecording
        .start(ContextCompat.getMainExecutor(context)) { event ->
          if (event is VideoRecordEvent.Start) {
            updateUi(RecordingState.RECORDING)

            startCountdown()
          } else if (event is VideoRecordEvent.Finalize) {
            if (!event.hasError()) {
              Log.d(
                  "QW_VideoBgChanger", "Video capture succeeded: " +
                  "${event.getOutputResults().getOutputUri()}"
              )

              // Finalize can arrive after leaving the screen, when navigation would fail.
              if (AdUtils.isFragmentGone(this@CameraFragment)) return@start

              // The state is set before navigating so the home screen sees the selected video.
              viewModel.setState(VideoBgViewModel.SelectionState.VIDEO_SELECTED)
              findNavController().navigate(R.id.action_cameraFragment_to_nav_home)
            } else {
              // Clearing on error lets the next press start a new recording.
              recording?.close()
              recording = null
              Log.e(
                  "QW_VideoBgChanger", "Video capture ends with error: " +
                  "${event.error}"
              )
            }
          }
        }
  }

  private fun startCountdown() {
    val durationSeconds = binding.seekBarDuration.progress + 1
    updateTimerText(durationSeconds)

    // Fires onTick every second for the chosen duration, then onFinish.
    countDownTimer = object : CountDownTimer(durationSeconds * 1000L, 1000) {

      override fun onTick(millisUntilFinished: Long) {
        // The + 100 ms absorbs ticks that arrive slightly early: 2950 ms left shows 3, 2899 ms
        // shows 2.
        updateTimerText(((millisUntilFinished + 100) / 1000).toInt())
      }

      override fun onFinish() {
        // Stopping leads to the Finalize event, which navigates on success.
        stopRecording()
      }
    }

    countDownTimer!!.start()
  }

  private fun updateTimerText(sec: Int) {
    try {
      // Binding and context are null-checked because ticks can outlive the view; any exception is
      // ignored.
      _binding?.timerText?.text = context?.getString(R.string.mn_vbc_camera_timer, sec)
    } catch (ignored: Exception) {
    }
  }

  private fun stopRecording() {
    // Makes a second stop, such as onFinish after a manual stop, do nothing.
    if (recording == null) return
    updateUi(RecordingState.RECORDED)
    recording?.stop()
    // Cleared at once, before Finalize, so startRecording no longer treats the recording as
    // active.
    recording = null

    countDownTimer?.cancel()
    countDownTimer = null
  }

  private fun switchCamera() {
    // Does nothing with one camera; INITIALIZING disables record and switch until rebinding
    // finishes.
    if (cameras.size > 1) {
      updateUi(RecordingState.INITIALIZING)
      // With two cameras, index 1 wraps back to 0.
      cameraIndex = (cameraIndex + 1) % cameras.size
      bindCamera()
    }
  }

  /**
   * Stages shown by updateUi; RECORDED keeps record disabled while the recording finalizes.
   */
  private enum class RecordingState {
    INITIALIZING,
    INITIALIZED,
    PREPARING_RECORD,
    RECORDING,
    RECORDED
  }
}
