// Money area of the backend replacement (money: coins, VIP, gifts, orders (created unpaid; only a test's own call may mark one paid)); its endpoints register below.
final class Money implements Server.Area {
    @Override
    public void register(Server server) {
    }
}
