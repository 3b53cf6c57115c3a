package com.dallevex.mtp.feedback.api;

import java.util.List;

/**
 * Supplies the paths of extra log files to add to an upload; null for none.
 */
public interface IGetLog {
    List getCustomFiles();
}
