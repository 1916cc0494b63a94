// Stand-in for the chat SDK's websocket command type (com.sendbird.android.internal.network.commands.CommandType):
// the four-letter prefix of every websocket frame, and whether a sent command of that type awaits an ack.
package com.sendbird.android.internal.network.commands;

public enum CommandType {
    LOGI(false), MESG(true), FILE(true), ADMM(false), BRDM(false), MEDI(true), FEDI(true), AEDI(false),
    MRCT(false), READ(true), DLVR(false), SYEV(false), DELM(false), MTHD(false), PEDI(false), VOTE(true),
    MCNT(false), USEV(false), EROR(false), ENTR(true), EXIT(true), MACK(false), TPST(false), TPEN(false),
    PING(false), PONG(false), EXPR(false), UNRD(false);

    private final boolean ackRequired;

    CommandType(boolean ackRequired) {
        this.ackRequired = ackRequired;
    }

    public boolean isAckRequired() {
        return ackRequired;
    }
}
