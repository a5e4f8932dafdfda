package com.fenbeza.fragments.table

import com.fenbeza.protocol.data.SitParams
import com.fenbeza.ui.TableIdentifier
import com.fenbeza.ui.WaitSitParamsDialogFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Three-argument callback; the table identifier p1 is not passed on, only the params and the
 * error.
 */
internal class SitParamsReference(
    receiver: WaitSitParamsDialogFragment
) : FunctionReference(3, receiver), (TableIdentifier, SitParams?, Exception?) -> Unit {
    override fun invoke(p1: TableIdentifier, p2: SitParams?, p3: Exception?) {
        (this.receiver as WaitSitParamsDialogFragment).onSitParamsReceived(p2, p3)
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(WaitSitParamsDialogFragment::class.java)
    }

    override fun getName(): String {
        return "onSitParamsReceived"
    }

    /**
     * The name and descriptor identify onSitParamsReceived for reflection and reference equality.
     */
    override fun getSignature(): String {
        return "onSitParamsReceived(Lcom/fenbeza/protocol/data/TableIdentifier;Lcom/fenbeza/protocol/data/SitParams;Ljava/lang/Exception;)V"
    }
}
