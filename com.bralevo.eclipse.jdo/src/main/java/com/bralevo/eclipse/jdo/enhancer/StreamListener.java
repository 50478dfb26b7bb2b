/*
 * Accumulates every chunk of text appended to a monitored process stream, in arrival order, so the
 * full output can be read later through getStreamContent.
 */
package com.bralevo.eclipse.jdo.enhancer;

import org.eclipse.debug.core.IStreamListener;
import org.eclipse.debug.core.model.IStreamMonitor;

public class StreamListener implements IStreamListener {

    private StringBuffer content;

    public StreamListener() {
        content = new StringBuffer();
    }

    public void streamAppended(String text, IStreamMonitor monitor) {
        try {
            content.append(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getStreamContent() {
        return content.toString();
    }
}
