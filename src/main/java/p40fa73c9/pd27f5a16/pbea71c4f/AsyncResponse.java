package p40fa73c9.pd27f5a16.pbea71c4f;

import java.util.LinkedList;

/**
 * Callback of the app's background tasks. A task hands its result to one of the two forms on the
 * main thread: two strings, or a list.
 */
public interface AsyncResponse {
    void processFinish(String output, String output2);

    void processFinish(LinkedList output);
}
