package permissionrequest

import com.jalrador.sdk2.inquiry.permissions.PermissionResult
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action

/**
 * Asks the user for one Android permission and reports the answer.
 */
class PermissionRequestWorkflow :
    StatelessWorkflow<PermissionRequestWorkflow.Props, PermissionRequestWorkflow.Output, PermissionRequestWorkflow.Screen>() {

    /** permission is the Android permission name, for example android.permission.CAMERA. */
    data class Props(val permission: String)

    data class PermissionState(val permission: String, val result: PermissionResult)

    data class Output(val permissionState: PermissionState)

    /** The system request for permission; the host calls onResult with the user's answer. */
    data class Screen(val permission: String, val onResult: (PermissionResult) -> Unit)

    override fun render(renderProps: Props, context: RenderContext): Screen =
        Screen(renderProps.permission) { result ->
            context.actionSink.send(
                action { setOutput(Output(PermissionState(renderProps.permission, result))) }
            )
        }
}
