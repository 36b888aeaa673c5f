package jcc.utility;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document of a text field: refuses text past its limit and tells the sink when its text changes.
 */
public class JTextFieldLimit extends PlainDocument {
    private int limit;
    private EventSink sink;
    private int eventType;

    public JTextFieldLimit(int limit, EventSink sink, int eventType) {
        this.limit = limit;
        this.sink = sink;
        this.eventType = eventType;
    }

    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        if (getLength() + str.length() > limit) {
            return;
        }
        super.insertString(offset, str, attr);
        sink.callBackOnEvent(eventType);
    }

    public void remove(int offset, int len) throws BadLocationException {
        super.remove(offset, len);
        sink.callBackOnEvent(eventType);
    }
}
