package com.sg.net;

/** Stand-in for the game-server client: keeps the user id it is given and prints it. */
public class NetUtil {
	public static int userid;

	public static void setUserid(int userid) {
		NetUtil.userid = userid;
		System.out.println("userid " + userid);
	}
}
