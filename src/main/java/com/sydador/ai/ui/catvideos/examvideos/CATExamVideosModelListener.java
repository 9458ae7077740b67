/*
 * Model callbacks for this screen; declares nothing beyond BaseModelListener.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import com.sydador.ai.base.BaseModelListener;

public interface CATExamVideosModelListener extends BaseModelListener {
}
