package service;

/** The client a one-way service request (TypedDelegate kind 22) is made for. */
public class ClientWrapper {
}
