/*
 * Drives a recording through its upload and finishing steps as a state machine: createHandlers
 * maps each processing state to the task that handles it, and runStates looks up the recording's
 * current state, runs that task, and stores the returned state on the recording. A run stops at
 * DONE, or when a task returns null, leaving the recording at its last stored state so a later
 * process call starts from there. process holds the Wi-Fi lock around the whole run. Task
 * exceptions end the run and reach the caller.
 */
package io.lookback.sdk.upload;

import android.net.wifi.WifiManager;

import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.upload.rest.UploadApiFactory;
import io.lookback.sdk.upload.task.ChecksumTask;
import io.lookback.sdk.upload.task.CreateFileThenUploadTask;
import io.lookback.sdk.upload.task.DoneTask;
import io.lookback.sdk.upload.task.FileSizeTask;
import io.lookback.sdk.upload.task.FileUploadTask;
import io.lookback.sdk.upload.task.FileUploader;
import io.lookback.sdk.upload.task.FilesUploadedTask;
import io.lookback.sdk.upload.task.GroupDiscardTask;
import io.lookback.sdk.upload.task.GroupReviewTask;
import io.lookback.sdk.upload.task.GroupSubmitTask;
import io.lookback.sdk.upload.task.InfoFileUploadTask;
import io.lookback.sdk.upload.task.LocalFilesDeleteTask;
import io.lookback.sdk.upload.task.PreflightTask;
import io.lookback.sdk.upload.task.PrepareUploadsTask;
import io.lookback.sdk.upload.task.PreviewStateTask;
import io.lookback.sdk.upload.task.ThumbnailsTask;
import io.lookback.sdk.upload.task.UploadTask;
import io.lookback.sdk.upload.task.exception.DiscardAwareTask;
import io.lookback.sdk.upload.task.exception.ServerException;
import io.lookback.sdk.upload.task.exception.UploadException;
import io.lookback.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Uploads the recording to the server.
 * Runs as many recording states as possible in one run.
 * Updates the processing state of the recording.
 * For failures - throws an exception.
 * <p/>
 * Also holds a {@link WifiManager.WifiLock} for the whole
 * processing period.
 */
public class UploadPipeline {
    /**
     * Held only while process runs, acquired and released once per call.
     */
    private final WifiManager.WifiLock wifiLock;
    /**
     * Built once in the constructor and only read afterwards; keyed by the state a recording is
     * in, not the state a task produces.
     */
    private final Map<ProcessingState , UploadTask> handlers;

    public UploadPipeline(UploadApiFactory apiFactory, FileUploader fileUploader, WifiManager.WifiLock wifiLock) {

        this.wifiLock = wifiLock;

        handlers = createHandlers(apiFactory, fileUploader);
    }

    /**
     * Tasks are created once and shared by every recording this pipeline processes; two states map
     * to the same delete task instance.
     */
    private static Map<ProcessingState , UploadTask> createHandlers(UploadApiFactory apiFactory, FileUploader fileUploader) {

        // region Tasks
        FileSizeTask fileSizeTask = new FileSizeTask();

        ChecksumTask checksumTask = new ChecksumTask();

        PreflightTask preflightTask = new PreflightTask(apiFactory);

        ThumbnailsTask thumbnailsTask = new ThumbnailsTask();

        PrepareUploadsTask prepareUploadsTask = new PrepareUploadsTask(apiFactory);

        // Each upload task gets the state that names its finished step, and that state is the map
        // key of the next link, e.g. the screen task gets SCREEN_UPLOADED, which maps to the
        // camera task.
        FileUploadTask screenUploadTask = new FileUploadTask(apiFactory, fileUploader, FileType.SCREEN, ProcessingState.SCREEN_UPLOADED);
        FileUploadTask cameraUploadTask = new FileUploadTask(apiFactory, fileUploader, FileType.CAMERA, ProcessingState.CAMERA_UPLOADED);
        InfoFileUploadTask infoUploadTask = new InfoFileUploadTask(apiFactory, fileUploader,  ProcessingState.INFO_UPLOADED);
        CreateFileThenUploadTask viewsUploadTask = new CreateFileThenUploadTask(apiFactory, fileUploader, FileType.VIEWS, ProcessingState.VIEWS_UPLOADED);
        CreateFileThenUploadTask touchesUploadTask = new CreateFileThenUploadTask(apiFactory, fileUploader, FileType.TOUCHES, ProcessingState.TOUCHES_UPLOADED);
        CreateFileThenUploadTask orientationUploadTask = new CreateFileThenUploadTask(apiFactory, fileUploader, FileType.ORIENTATION, ProcessingState.ORIENTATION_UPLOADED);
        FileUploadTask sessionTraceUploadTask = new FileUploadTask(apiFactory, fileUploader, FileType.SESSION_TRACE, ProcessingState.SESSION_TRACE_UPLOADED);

        FilesUploadedTask filesUploadedTask = new FilesUploadedTask(apiFactory);

        PreviewStateTask previewStateTask = new PreviewStateTask();

        GroupSubmitTask groupSubmitTask = new GroupSubmitTask(apiFactory);

        GroupReviewTask groupReviewTask = new GroupReviewTask(apiFactory);

        LocalFilesDeleteTask localFilesDeleteTask = new LocalFilesDeleteTask();

        GroupDiscardTask groupDiscardTask = new GroupDiscardTask(apiFactory);

        DoneTask doneTask = new DoneTask();
        //endregion

        // region Mapping
        Map<ProcessingState , UploadTask> map = new HashMap<ProcessingState, UploadTask>();
        // Straight path from a finished recording to the end of uploading: sizes, checksums,
        // preflight, thumbnails, then one upload per file type.
        map.put(ProcessingState.EXPERIENCE_RECORDED, fileSizeTask);
        map.put(ProcessingState.FILE_SIZES_CALCULATED, checksumTask);
        map.put(ProcessingState.CHECKSUMS_CALCULATED, preflightTask);
        map.put(ProcessingState.PREFLIGHT, thumbnailsTask);
        // Only the steps from preparing uploads through reporting files uploaded are wrapped with
        // DiscardAwareTask.
        map.put(ProcessingState.THUMBNAILS_GENERATED, DiscardAwareTask.wrap(prepareUploadsTask));
        map.put(ProcessingState.PREPARE_UPLOADS, DiscardAwareTask.wrap(screenUploadTask));
        map.put(ProcessingState.SCREEN_UPLOADED, DiscardAwareTask.wrap(cameraUploadTask));
        map.put(ProcessingState.CAMERA_UPLOADED, DiscardAwareTask.wrap(infoUploadTask));
        map.put(ProcessingState.INFO_UPLOADED, DiscardAwareTask.wrap(viewsUploadTask));
        map.put(ProcessingState.VIEWS_UPLOADED, DiscardAwareTask.wrap(touchesUploadTask));
        map.put(ProcessingState.TOUCHES_UPLOADED, DiscardAwareTask.wrap(orientationUploadTask));
        map.put(ProcessingState.ORIENTATION_UPLOADED, DiscardAwareTask.wrap(sessionTraceUploadTask));
        map.put(ProcessingState.SESSION_TRACE_UPLOADED, DiscardAwareTask.wrap(filesUploadedTask));
        // Past ALL_UPLOADED the chain branches: USER_ACCEPTED leads to submit and review,
        // USER_DISCARDED to discard, and both branches reach the shared local delete task and then
        // the done task.
        map.put(ProcessingState.ALL_UPLOADED, previewStateTask);
        map.put(ProcessingState.USER_ACCEPTED, groupSubmitTask);
        map.put(ProcessingState.GROUP_SUBMITTED, groupReviewTask);
        map.put(ProcessingState.GROUP_REVIEWED, localFilesDeleteTask);
        map.put(ProcessingState.USER_DISCARDED, groupDiscardTask);
        map.put(ProcessingState.GROUP_DISCARDED, localFilesDeleteTask);
        map.put(ProcessingState.LOCAL_FILES_DELETED, doneTask);
        //endregion

        return map;
    }

    /**
     * Every state a run reaches, other than DONE, must be a key in handlers.
     */
    private void runStates(Recording recording) throws ServerException, UploadException {
        ProcessingState state = recording.getProcessingState();

        // A null starting state runs nothing. E.g. from CAMERA_UPLOADED one call runs the info,
        // views, touches, orientation and session-trace uploads, then files-uploaded, as long as
        // each task returns its next state.
        while (state != null && state != ProcessingState.DONE)  {
            UploadTask uploadTask = handlers.get(state);

            state = uploadTask.process(recording);

            // A null result is never stored, so the recording keeps its last state and the loop
            // exits.
            if (state != null) {
                recording.setProcessingState(state);
                Logger.logVerbose("switched to " + state + " state.");
            }
        }
    }

    /**
     * Processes recording states in a loop until DONE is reached or a task returns no next state.
     * Stores each state change on the recording.
     */
    public void process(Recording recording) throws ServerException, UploadException {
        // Acquired before any task runs and released in finally, so the lock is dropped both on
        // normal exit and when a task throws.
        wifiLock.acquire();

        try {
            runStates(recording);
        } finally {
            wifiLock.release();
        }
    }
}
