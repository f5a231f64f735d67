package nz.co.garlerex.android.framework.service.responses;

/**
 * The answer to recording a member's activities; it carries only the result.
 */
public class AddMemberActivityResponse extends Response {
}
