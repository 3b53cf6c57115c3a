/*
 * Pairs a competition id with an int status, and the constructor sets both.
 */
package com.dallevex.nimo.event;

public class ReserveCompetitionEvent {
    public long competitionId;
    public int status;

    public ReserveCompetitionEvent(long competitionId, int status) {
        this.competitionId = competitionId;
        this.status = status;
    }
}
