package ln.base_lang;

import org.jetbrains.annotations.Nullable;

/**
 * An {@link ErrorCodeOwner} is an object that has an error code. This arguably makes most sense for Exceptions but
 * could theoretically be any object.
 */
public interface ErrorCodeOwner {
    /**
     * Error code used to represent a permission error.
     */
    String PERMISSION_ERROR_CODE = "Permission";

    /**
     * @return The error code, or null. Not allowed to be empty.
     */
    @Nullable
    String getErrorCode();

    /**
     * @return If there is an error object for that error. Non-null means that there IS an error object but in general
     * (unless specified otherwise) there is no guarantee that it is the actual object that causes the error. It might be
     * a copy. null means that there is no corresponding error object.
     */
    @Nullable
    ErrorObject getErrorObject();
}
