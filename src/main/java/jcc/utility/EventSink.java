package jcc.utility;

/**
 * Receiver of the events of the utility's components, such as JTextFieldLimit.
 */
public interface EventSink {
    /**********************************
     * Function:       callBackOnEvent
     * Input:          eventType    Event type.
     * Return:         None.
     * Description:    Call back method.
     **********************************/
    void callBackOnEvent(int eventType);
}
