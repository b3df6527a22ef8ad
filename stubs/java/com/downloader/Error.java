// Stand-in for PRDownloader's com.downloader.Error (PRDownloader is not served): why a download
// failed, either the server's answer or a connection / file problem.
package com.downloader;

/** The reason a download failed. */
public class Error {

    private final boolean serverError;
    private final int responseCode;
    private final String serverErrorMessage;
    private final Exception connectionException;

    /** A server error (serverError true, with the status and the body) or a connection one. */
    public Error(boolean serverError, int responseCode, String serverErrorMessage, Exception connectionException) {
        this.serverError = serverError;
        this.responseCode = responseCode;
        this.serverErrorMessage = serverErrorMessage;
        this.connectionException = connectionException;
    }

    @Override
    public String toString() {
        return serverError
                ? "Server error " + responseCode + ": " + serverErrorMessage
                : "Connection error: " + connectionException;
    }
}
