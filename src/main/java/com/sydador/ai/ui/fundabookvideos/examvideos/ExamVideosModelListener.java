/*
 * Callback type that ExamVideosModel reports to; it adds nothing to BaseModelListener.
 */
package com.sydador.ai.ui.fundabookvideos.examvideos;

import com.sydador.ai.base.BaseModelListener;

public interface ExamVideosModelListener extends BaseModelListener {
}
