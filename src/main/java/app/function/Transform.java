/*
 * Declares one callback that maps a record and a member to a value.
 */
package app.function;

import reflection.MemberBase;

public interface Transform {
    Object apply(Object record, MemberBase member);
}
