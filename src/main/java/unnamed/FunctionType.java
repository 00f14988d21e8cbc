/*
 * FLASH to RECORD_SCREEN list the built-ins in LoadControlsTask.FUNCTIONS order.
 */
package unnamed;

/**
 * What a control-center function slot does. APP launches the package passed to setFunction.
 */
public enum FunctionType {
    NONE, FLASH, ALARM, CALCULATOR, CAMERA, RECORD_SCREEN, APP
}
