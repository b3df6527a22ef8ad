/*
 * Holds a feedback reply's status flag and message text, exposed through two plain getters.
 */
package video.downloader.storydownloader.feedback;

/**
 * Reply of the feedback endpoint: {"status":true,"message":...}.
 */
public class Feedback_Model {

    public boolean status;
    public String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
