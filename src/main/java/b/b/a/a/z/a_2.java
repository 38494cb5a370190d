package b.b.a.a.z;

public interface a_2 extends b_2 {
}
