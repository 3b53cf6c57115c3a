package com.dallevex.nimogameassist.core.util.report;

import java.util.HashMap;

/**
 * The events the reporting SDKs send: one tracked event with its user, id, description and
 * parameters, and a Nimo event given by id and label.
 */
public class ReportEvent {

    public static class EventReport {
        public long uid;
        public String eventId;
        public String type;
        public String eventDesc;
        public HashMap<String, String> props;

        public EventReport(long uid, String eventId, String eventDesc) {
            this.uid = uid;
            this.eventId = eventId;
            this.eventDesc = eventDesc;
        }

        public EventReport(long uid, String eventId, String type, String eventDesc, HashMap<String, String> props) {
            this(uid, eventId, eventDesc);
            this.type = type;
            this.props = props;
        }
    }

    public static class NimoHuyaReport {
        public String eventId;
        public String label;
    }
}
