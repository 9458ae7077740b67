/*
 * Sets the ViewHolder's title field to the item view's t1 TextView and clears it again on unbind.
 */
package com.sydador.ai.ui.catreadinesstest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class InstructionAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private InstructionAdapter.ViewHolder target;
    
    public InstructionAdapter$ViewHolder_ViewBinding( InstructionAdapter.ViewHolder target, View source )
    {
        this.target = target;
        
        target.title = Utils.findRequiredViewAsType( source, R.id.t1, "field 'title'", TextView.class );
    }
    
    @Override
    public void unbind()
    {
        InstructionAdapter.ViewHolder target = this.target;
        // Throws on a second unbind because target is set to null on the first call.
        if ( target == null )
            throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;
        
        target.title = null;
    }
}
