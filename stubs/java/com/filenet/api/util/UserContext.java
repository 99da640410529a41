package com.filenet.api.util;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.security.auth.Subject;

/**
 * Stand-in for the CE API's UserContext: the calling thread's stack of signed-on Subjects. Only
 * the members that the client layer calls.
 */
public class UserContext
{
	private static final ThreadLocal<UserContext> current = new ThreadLocal<UserContext>();

	private final Deque<Subject> subjects = new ArrayDeque<Subject>();

	/**
	 * The calling thread's UserContext; a thread that has none gets a new, empty one.
	 */
	public static UserContext get()
	{
		if (current.get() == null)
			current.set(new UserContext());
		return current.get();
	}

	public static void set(UserContext uc)
	{
		current.set(uc);
	}

	public void pushSubject(Subject subject)
	{
		subjects.push(subject);
	}

	/**
	 * The Subject pushed last, or null.
	 */
	public Subject getSubject()
	{
		return subjects.peek();
	}
}
