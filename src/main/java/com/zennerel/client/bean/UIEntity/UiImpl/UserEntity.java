/*
 * Holds the user fields a login reply carries; LoginHelper stores all three through UserManager.
 */
package com.zennerel.client.bean.UIEntity.UiImpl;

public class UserEntity {
    public String userId;
    public String mobile;
    public String password;
}
