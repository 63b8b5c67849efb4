package callbacks;

/** The host of the result dialog; the dialog's buttons call into it. */
public interface SuccessDialogClick {
}
